package com.solderen.app.ui.riwayat

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

// Card content: surgery, chemotherapy and radiotherapy with their dates and region.
internal fun RiwayatScreenRiwayatScreenClosure3x2x4(
    viewModel: RiwayatViewModel,
    stateDelegate: State<RiwayatUiState>,
): @Composable ColumnScope.() -> Unit = {
    SwitchRow("Pembedahan (operasi)", stateDelegate.value.surgery, RiwayatScreenRiwayatScreenClosure3x2x4x1x1(viewModel))
    if (stateDelegate.value.surgery) {
        MonthField("Waktu pembedahan", stateDelegate.value.surgeryAt, RiwayatScreenRiwayatScreenClosure3x2x4x2x1(viewModel))
    }
    SwitchRow("Kemoterapi", stateDelegate.value.chemo, RiwayatScreenRiwayatScreenClosure3x2x4x3x1(viewModel))
    if (stateDelegate.value.chemo) {
        MonthField("Kemoterapi berakhir", stateDelegate.value.chemoEndedAt, RiwayatScreenRiwayatScreenClosure3x2x4x4x1(viewModel))
    }
    SwitchRow("Radioterapi", stateDelegate.value.radio, RiwayatScreenRiwayatScreenClosure3x2x4x5x1(viewModel))
    if (stateDelegate.value.radio) {
        MonthField("Radioterapi selesai", stateDelegate.value.radioEndedAt, RiwayatScreenRiwayatScreenClosure3x2x4x6x1(viewModel))
        OutlinedTextField(
            value = stateDelegate.value.radioRegion ?: "",
            onValueChange = RiwayatScreenRiwayatScreenClosure3x2x4x7x1(viewModel),
            label = { Text("Area radiasi") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
private fun SwitchRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(
        Modifier.fillMaxWidth().toggleable(checked, role = Role.Switch, onValueChange = onChange),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, Modifier.weight(1f))
        Switch(checked, onCheckedChange = null)
    }
}
