package com.solderen.app.ui.riwayat

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.solderen.app.data.model.TreatmentCatalog

// Card content: stadium radio buttons.
internal fun RiwayatScreenRiwayatScreenClosure3x2x3(
    viewModel: RiwayatViewModel,
    stateDelegate: State<RiwayatUiState>,
): @Composable ColumnScope.() -> Unit = {
    TreatmentCatalog.STADIUMS.forEach { (value, label) ->
        RadioRow(
            stateDelegate.value.stadium == value,
            label,
            { viewModel.setStadium(value) },
        )
    }
}
