/*
 * Lists patients for a health worker, with a name search, snackbar messages and per-patient
 * actions. The query goes to DaftarPasienViewModel.onQueryChange. The patient list, loading flag,
 * error, one-off message, role, own id and busy id all come back through DaftarPasienUiState. For
 * the role "perawat" each card offers Ambil or Lepas, which call ambil or lepas with the whole
 * Pasien, and chat is limited to the nurse's own patients. Chat and Catatan pass the patient id
 * and name to the caller.
 */
package com.solderen.app.ui.nakes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solderen.app.data.model.Pasien
import com.solderen.app.ui.dashboard.NakesTheme
import com.solderen.app.ui.theme.InkMuted

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DaftarPasienScreen(
    theme: NakesTheme,
    onBack: () -> Unit,
    onChat: (Int, String) -> Unit,
    onCatatan: (Int, String) -> Unit,
    viewModel: DaftarPasienViewModel = hiltViewModel()
) {
    // The delegated local cannot be smart-cast by Kotlin, which is why the code below uses !! and
    // ?. on its fields.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // The snackbar host state is remembered so it survives recomposition.
    val snackbar = remember { SnackbarHostState() }
    // showSnackbar suspends until the snackbar is dismissed, so consumeMessage runs only
    // afterwards. The effect restarts only when message changes value, so a message equal to the
    // current one would not show again unless message changed in between.
    LaunchedEffect(state.message) { state.message?.let { snackbar.showSnackbar(it); viewModel.consumeMessage() } }

    // Builds its own Scaffold instead of the shared branded one, with the top bar coloured from
    // theme.primary and a white title and back icon.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Daftar Pasien", fontWeight = FontWeight.SemiBold) },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Kembali") }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = theme.primary, titleContentColor = Color.White, navigationIconContentColor = Color.White
                )
            )
        },
        snackbarHost = { SnackbarHost(snackbar) }
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
            // The positional arguments are value and onValueChange. Every keystroke goes straight
            // to the view model.
            OutlinedTextField(
                state.query, viewModel::onQueryChange, Modifier.fillMaxWidth().padding(vertical = 8.dp),
                label = { Text("Cari nama pasien") }, leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) }, singleLine = true
            )
            when {
                // The spinner shows only when nothing is listed yet. A reload while patients are
                // present, for example after typing a query, keeps the current list on screen.
                state.isLoading && state.patients.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(color = theme.primary)
                }
                // An error takes precedence over the list and the empty text.
                state.error != null -> Column(Modifier.padding(16.dp)) {
                    Text(state.error!!)
                    Button(onClick = viewModel::retry) { Text("Coba lagi") }
                }
                // Covers both a query with no matches and having no patients at all.
                state.patients.isEmpty() -> Text("Tidak ada pasien yang cocok.", Modifier.padding(16.dp), color = InkMuted)
                else -> LazyColumn(verticalArrangement = Arrangement.spacedBy(8.dp), contentPadding = PaddingValues(bottom = 16.dp)) {
                    // Keyed by patient id, which must be unique in the list.
                    items(state.patients, key = { it.id }) { p ->
                        PasienCard(p, state, theme, onChat, onCatatan, onAmbil = viewModel::ambil, onLepas = viewModel::lepas)
                    }
                }
            }
        }
    }
}

/**
 * Shows one patient's summary and the actions allowed for the current role.
 */
@Composable
private fun PasienCard(
    p: Pasien,
    state: DaftarPasienUiState,
    theme: NakesTheme,
    onChat: (Int, String) -> Unit,
    onCatatan: (Int, String) -> Unit,
    onAmbil: (Pasien) -> Unit,
    onLepas: (Pasien) -> Unit,
) {
    // The role must equal "perawat" exactly. Any other value, including null, gets Chat for every
    // patient and no Ambil or Lepas button.
    val perawat = state.role == "perawat"
    // A patient counts as mine only when the own id is known and matches the assigned nurse's id.
    // For example, myId 12 and nurse id 12 gives mine, while a patient with no nurse is never
    // mine.
    val mine = state.myId != null && p.nurse?.id == state.myId
    Card(Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)) {
        Column(Modifier.padding(12.dp)) {
            Text(p.name, fontWeight = FontWeight.SemiBold)
            p.diagnosis?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
            // The pain value appears only when lastLogDate is present. Otherwise the card says no
            // symptom notes exist yet.
            Text(
                p.lastLogDate?.let { "Catatan terakhir $it · nyeri ${p.lastPain}/10" } ?: "Belum ada catatan gejala",
                style = MaterialTheme.typography.bodySmall, color = InkMuted
            )
            // With no assigned nurse the card shows "belum ada".
            Text("Perawat: ${p.nurse?.name ?: "belum ada"}", style = MaterialTheme.typography.bodySmall, color = InkMuted)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Perawat hanya bisa chat dengan pasien yang ia tangani.
                if (!perawat || mine) TextButton(onClick = { onChat(p.id, p.name) }) { Text("Chat", color = theme.primary) }
                // Catatan is offered to every role for every patient.
                TextButton(onClick = { onCatatan(p.id, p.name) }) { Text("Catatan", color = theme.primary) }
                // The button is disabled only for the patient whose id equals busyId, which blocks
                // repeated taps while ambil or lepas runs. Other cards stay enabled. Own patients
                // get Lepas on theme.primaryDark, and all others get Ambil on theme.primary.
                if (perawat) Button(
                    onClick = { if (mine) onLepas(p) else onAmbil(p) },
                    enabled = state.busyId != p.id,
                    colors = ButtonDefaults.buttonColors(containerColor = if (mine) theme.primaryDark else theme.primary)
                ) { Text(if (mine) "Lepas" else "Ambil") }
            }
        }
    }
}
