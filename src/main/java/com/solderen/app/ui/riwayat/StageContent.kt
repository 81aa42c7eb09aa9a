package com.solderen.app.ui.riwayat

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.solderen.app.data.model.TreatmentCatalog

// Card content: stadium radio buttons.
internal fun stageContent(
    viewModel: RiwayatViewModel,
    state: State<RiwayatUiState>,
): @Composable ColumnScope.() -> Unit = {
    TreatmentCatalog.STADIUMS.forEach { (value, label) ->
        RadioRow(
            state.value.stadium == value,
            label,
            { viewModel.setStadium(value) },
        )
    }
}
