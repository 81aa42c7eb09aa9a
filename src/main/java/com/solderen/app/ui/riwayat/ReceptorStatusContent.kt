package com.solderen.app.ui.riwayat

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.solderen.app.data.model.TreatmentCatalog

// Card content: hormone receptor / HER2 checkboxes.
internal fun receptorStatusContent(
    viewModel: RiwayatViewModel,
    state: State<RiwayatUiState>,
): @Composable ColumnScope.() -> Unit = {
    TreatmentCatalog.RECEPTORS.forEach { (key, label) ->
        CheckRow(
            key in state.value.receptors,
            label,
            { viewModel.toggleReceptor(key) },
        )
    }
    Text(
        "\"Triple Negatif\" dan \"Tidak tahu\" tidak bisa digabung dengan pilihan lain.",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.labelSmall,
    )
}
