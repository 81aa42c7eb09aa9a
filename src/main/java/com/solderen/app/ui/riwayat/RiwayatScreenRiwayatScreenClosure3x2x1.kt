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
internal fun RiwayatScreenRiwayatScreenClosure3x2x1(
    viewModel: RiwayatViewModel,
    stateDelegate: State<RiwayatUiState>,
): @Composable ColumnScope.() -> Unit = {
    Text(
        "Lokasi kanker payudara",
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.bodyMedium,
    )
    Spacer(Modifier.height(4.dp))
    TreatmentCatalog.SIDES.forEach { (value, label) ->
        RadioRow(
            stateDelegate.value.diagnosisSide == value,
            label,
            { viewModel.setDiagnosisSide(value) },
        )
    }
    Spacer(Modifier.height(12.dp))
    MonthField(
        "Tahun terdiagnosis",
        stateDelegate.value.diagnosedAt,
        viewModel::setDiagnosedAt,
    )
}
