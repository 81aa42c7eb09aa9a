package com.solderen.app.ui.obat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solderen.app.data.model.Medication
import com.solderen.app.ui.main.PasienScaffold
import com.solderen.app.ui.theme.Mauve600
import com.solderen.app.ui.theme.Mauve700
import com.solderen.app.ui.theme.SuccessGreen

/**
 * Medication tab: an add form on top and the saved medications below, in one scrolling list.
 */
@Composable
fun ObatScreen(
    onTabNavigate: (String) -> Unit,
    viewModel: ObatViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Form text lives in plain remember, not the view model, so typed input does not survive a
    // configuration change.
    var name by remember { mutableStateOf("") }
    var dosage by remember { mutableStateOf("") }
    var schedule by remember { mutableStateOf("") }
    var notes by remember { mutableStateOf("") }
    val snackbarHostState = remember { SnackbarHostState() }

    // The reset depends on the exact text "Obat ditambahkan."; if the view model's wording
    // changes, the form stops emptying. The error wins the snackbar when both are set.
    // clearMessages waits until the snackbar is dismissed.
    LaunchedEffect(uiState.error, uiState.message) {
        // The form empties once a save has gone through.
        if (uiState.message == "Obat ditambahkan.") { name = ""; dosage = ""; schedule = ""; notes = "" }
        (uiState.error ?: uiState.message)?.let { snackbarHostState.showSnackbar(it); viewModel.clearMessages() }
    }

    PasienScaffold("obat", onTabNavigate, { Text("Obat Saya") }) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(bottom = 24.dp)
        ) {
            // The form is the first list item, so it scrolls away with the list.
            item {
                Card(Modifier.fillMaxWidth().padding(16.dp), shape = RoundedCornerShape(12.dp)) {
                    Column(Modifier.padding(16.dp)) {
                        Text("Tambah Obat", fontWeight = FontWeight.Bold, color = Mauve700)
                        OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), label = { Text("Nama obat") }, singleLine = true)
                        OutlinedTextField(dosage, { dosage = it }, Modifier.fillMaxWidth(), label = { Text("Dosis") }, singleLine = true)
                        // The text goes to add as typed; the field does not enforce the HH:mm in
                        // its label.
                        OutlinedTextField(schedule, { schedule = it }, Modifier.fillMaxWidth(),
                            label = { Text("Jadwal (HH:mm)") }, singleLine = true)
                        OutlinedTextField(notes, { notes = it }, Modifier.fillMaxWidth(), label = { Text("Catatan") })
                        Spacer(Modifier.height(12.dp))
                        // Disabled while saving, so one tap adds one medication. A spinner takes
                        // the label's place.
                        Button(
                            onClick = { viewModel.add(name, dosage, schedule, notes) },
                            enabled = !uiState.isSaving,
                            modifier = Modifier.fillMaxWidth(),
                            colors = ButtonDefaults.buttonColors(containerColor = Mauve600)
                        ) {
                            if (uiState.isSaving) CircularProgressIndicator(Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
                            else Text("Simpan Obat")
                        }
                    }
                }
            }
            when {
                // Loading is checked before emptiness, so "Belum ada obat." never shows during a
                // load. The form stays usable either way.
                uiState.isLoading -> item {
                    Box(Modifier.fillMaxWidth().height(120.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                }
                // Items below are keyed by id, which must be unique in the list.
                uiState.medications.isEmpty() -> item {
                    Text("Belum ada obat.", Modifier.padding(16.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                else -> items(uiState.medications, key = { it.id }) { med ->
                    MedicationCard(med, { viewModel.markTaken(med) }, { viewModel.delete(med) })
                }
            }
        }
        // Drawn after the list, so the snackbar sits on top of it at the bottom of the padded
        // area.
        Box(Modifier.fillMaxSize().padding(padding)) {
            SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
        }
    }
}

/**
 * One medication row with its details, a taken-today action and a delete button.
 */
@Composable
private fun MedicationCard(med: Medication, onTaken: () -> Unit, onDelete: () -> Unit) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp), shape = RoundedCornerShape(12.dp)) {
        Row(Modifier.padding(start = 14.dp, top = 10.dp, bottom = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(med.name, fontWeight = FontWeight.SemiBold)
                // Null parts are dropped before joining. Dosage "500 mg" with schedule "08:00"
                // gives "500 mg · Pukul 08:00"; schedule alone gives "Pukul 08:00"; both null give
                // an empty line.
                Text(
                    listOfNotNull(med.dosage, med.schedule?.let { "Pukul $it" }).joinToString(" · "),
                    style = MaterialTheme.typography.bodySmall
                )
                med.notes?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                // Once takenToday is true, the button is replaced by a label, so it cannot be
                // tapped again from this card.
                if (med.takenToday) Text("✓ Sudah diminum hari ini", color = SuccessGreen, style = MaterialTheme.typography.bodySmall)
                else TextButton(onClick = onTaken) { Text("Tandai Sudah Diminum") }
            }
            // The name in the description tells screen-reader users which delete button is which.
            // A tap calls onDelete directly.
            IconButton(onClick = onDelete) { Icon(Icons.Default.Delete, contentDescription = "Hapus ${med.name}") }
        }
    }
}
