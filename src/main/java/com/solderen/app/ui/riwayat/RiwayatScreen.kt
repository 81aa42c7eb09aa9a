package com.solderen.app.ui.riwayat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solderen.app.ui.components.BrandSecondaryScaffold
import com.solderen.app.ui.theme.ErrorRed
import com.solderen.app.ui.theme.Mauve600
import com.solderen.app.ui.theme.SuccessGreen

@Composable
fun RiwayatScreen(onBack: () -> Unit, viewModel: RiwayatViewModel = hiltViewModel()) {
    // Kept as State, not delegated, so the card content builders can read state.value inside their
    // own composition.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    BrandSecondaryScaffold("Riwayat Perawatan", onBack) { padding ->
        if (state.value.isLoading) {
            Box(Modifier.fillMaxSize().padding(padding), Alignment.Center) { CircularProgressIndicator(color = Mauve600) }
            // Leaves the content lambda early, so no form is built while loading.
            return@BrandSecondaryScaffold
        }
        // The 16.dp padding comes after verticalScroll, so it is inside the scrolled content and
        // scrolls with it.
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            RiwayatCard("Diagnosis", diagnosisContent(viewModel, state))
            RiwayatCard("Status reseptor", receptorStatusContent(viewModel, state))
            RiwayatCard("Stadium", stageContent(viewModel, state))
            RiwayatCard("Pengobatan", treatmentContent(viewModel, state))
            // Error and success are separate lines; both show if both are set.
            state.value.error?.let { Text(it, color = ErrorRed) }
            state.value.success?.let { Text(it, color = SuccessGreen) }
            // Disabled while saving to stop repeat saves; the label shows progress.
            Button(
                onClick = viewModel::save,
                enabled = !state.value.isSaving,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(containerColor = Mauve600),
            ) { Text(if (state.value.isSaving) "Menyimpan..." else "Simpan") }
        }
    }
}

/**
 * Titled card; content runs in the Column's scope, so it stacks under the title.
 */
@Composable
private fun RiwayatCard(title: String, content: @Composable ColumnScope.() -> Unit) {
    Card(
        Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        elevation = CardDefaults.cardElevation(2.dp),
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(title, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            content()
        }
    }
}

/**
 * The whole row handles the click and radio semantics. The RadioButton has onClick = null, so a
 * tap is handled once.
 */
@Composable
internal fun RadioRow(selected: Boolean, label: String, onClick: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().selectable(selected, onClick = onClick, role = Role.RadioButton),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButton(selected, onClick = null)
        Text(label, Modifier.padding(start = 8.dp))
    }
}

/**
 * The whole row toggles with checkbox semantics. The Checkbox has onCheckedChange = null, so the
 * row alone handles the tap.
 */
@Composable
internal fun CheckRow(checked: Boolean, label: String, onToggle: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().toggleable(checked, role = Role.Checkbox) { onToggle() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked, onCheckedChange = null)
        Text(label, Modifier.padding(start = 8.dp))
    }
}

/** Isian bulan/tahun, "YYYY" atau "YYYY-MM". */
@Composable
internal fun MonthField(label: String, value: String?, onChange: (String) -> Unit) {
    // Null shows as an empty field. Typed text goes to onChange unchecked; the placeholder only
    // hints at the format.
    OutlinedTextField(
        value = value ?: "",
        onValueChange = onChange,
        label = { Text(label) },
        placeholder = { Text("YYYY-MM") },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        modifier = Modifier.fillMaxWidth(),
    )
}
