package com.solderen.app.ui.riwayat

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.solderen.app.data.model.TreatmentCatalog

// Card content: which breast was diagnosed and the year of diagnosis.
internal fun diagnosisContent(
    viewModel: RiwayatViewModel,
    state: State<RiwayatUiState>,
): @Composable ColumnScope.() -> Unit = {
    Text(
        "Lokasi kanker payudara",
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.bodyMedium,
    )
    Spacer(Modifier.height(4.dp))
    TreatmentCatalog.SIDES.forEach { (value, label) ->
        RadioRow(
            state.value.diagnosisSide == value,
            label,
            { viewModel.setDiagnosisSide(value) },
        )
    }
    Spacer(Modifier.height(12.dp))
    MonthField(
        "Tahun terdiagnosis",
        state.value.diagnosedAt,
        viewModel::setDiagnosedAt,
    )
}
