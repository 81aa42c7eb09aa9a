/*
 * Builds the treatment section of the riwayat form as a column-scoped composable lambda that reads
 * RiwayatUiState through the given State, so the section recomposes whenever that state changes.
 * Each switch and field passes its edits to RiwayatViewModel through one of the small Set*
 * callback classes. A treatment's date field, and for radiotherapy the region field, is composed
 * only while that treatment's switch is on.
 */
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
internal fun treatmentContent(
    viewModel: RiwayatViewModel,
    state: State<RiwayatUiState>,
): @Composable ColumnScope.() -> Unit = {
    SwitchRow("Pembedahan (operasi)", state.value.surgery, SetSurgery(viewModel))
    if (state.value.surgery) {
        // This field is composed only while surgery is on; switching surgery off here just stops
        // showing it and makes no call on surgeryAt.
        MonthField("Waktu pembedahan", state.value.surgeryAt, SetSurgeryAt(viewModel))
    }
    SwitchRow("Kemoterapi", state.value.chemo, SetChemo(viewModel))
    if (state.value.chemo) {
        MonthField("Kemoterapi berakhir", state.value.chemoEndedAt, SetChemoEndedAt(viewModel))
    }
    SwitchRow("Radioterapi", state.value.radio, SetRadio(viewModel))
    if (state.value.radio) {
        MonthField("Radioterapi selesai", state.value.radioEndedAt, SetRadioEndedAt(viewModel))
        // The field is controlled by the state: null radioRegion shows as empty, and each
        // keystroke goes to setRadioRegion, so the text shown is whatever the view model stores
        // back.
        OutlinedTextField(
            value = state.value.radioRegion ?: "",
            onValueChange = SetRadioRegion(viewModel),
            label = { Text("Area radiasi") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Makes one full-width row that toggles as a whole, so a tap on the label flips the value just as
 * a tap on the switch does, and the row is announced with the Switch role.
 */
@Composable
private fun SwitchRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(
        Modifier.fillMaxWidth().toggleable(checked, role = Role.Switch, onValueChange = onChange),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label all leftover width, which pushes the switch to the row's end.
        Text(label, Modifier.weight(1f))
        // onCheckedChange = null leaves the Switch without its own click handling, so a tap is
        // handled once, by the row's toggleable, instead of twice.
        Switch(checked, onCheckedChange = null)
    }
}
