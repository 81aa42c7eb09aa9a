/*
 * Renders a patient's symptom journal as one scrolling list: a card holding the entry form, a
 * history heading, then the saved logs, with a snackbar laid on top. JurnalScreen collects the
 * view model's UI state and keeps the form's pain level, chosen symptoms and notes in remembered
 * state, which it passes to symptomFormContent. When the state carries an error or a success
 * message, an effect shows it, resets the form only on success, then asks the view model to clear
 * both messages. LogCard draws each saved log, and painLevelColor and painLevelLabel split pain
 * levels into the same three bands.
 */
package com.solderen.app.ui.jurnal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solderen.app.data.model.SymptomLog
import com.solderen.app.ui.main.PasienScaffold
import com.solderen.app.ui.theme.ErrorRed
import com.solderen.app.ui.theme.SuccessGreen
import com.solderen.app.ui.theme.WarningAmber

/**
 * Fixed symptom choices, internal so other files in the module can read them; this file never
 * refers to them.
 */
internal val SYMPTOM_OPTIONS = listOf(
    "Kelelahan", "Kesemutan", "Mudah lupa dan sulit konsentrasi", "Nyeri", "Lengan bengkak", "Cemas", "Sedih"
)

@Composable
fun JurnalScreen(
    onNavigate: (String) -> Unit,
    viewModel: JurnalViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // The form fields live in remember, so they persist across recompositions but not after the
    // screen leaves composition; only a success message resets them.
    val painLevel = remember { mutableFloatStateOf(0f) }
    val selectedSymptoms = remember { mutableStateOf(setOf<String>()) }
    val notes = remember { mutableStateOf("") }

    val snackbarHostState = remember { SnackbarHostState() }

    // The effect restarts when either message changes, and clearing both afterwards lets an
    // identical later message trigger it again. showSnackbar suspends until the snackbar is
    // dismissed, so clearMessages runs only after that; if both messages are set, the success
    // snackbar waits for the error one.
    LaunchedEffect(uiState.error, uiState.submitSuccessMessage) {
        uiState.error?.let { snackbarHostState.showSnackbar(it); viewModel.clearMessages() }
        uiState.submitSuccessMessage?.let {
            snackbarHostState.showSnackbar(it)
            // The fields are reset only in the success branch, so a failed submit keeps what the
            // user typed.
            painLevel.floatValue = 0f; selectedSymptoms.value = emptySet(); notes.value = ""
            viewModel.clearMessages()
        }
    }

    PasienScaffold("jurnal", onNavigate, { Text("Jurnal Gejala") }) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(bottom = 24.dp)
        ) {
            item {
                Card(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    shape = RoundedCornerShape(12.dp),
                    content = symptomFormContent(viewModel, painLevel, selectedSymptoms, notes, rememberUpdatedState(uiState))
                )
            }
            item {
                Text(
                    "Riwayat Gejala",
                    style = MaterialTheme.typography.titleSmall,
                    modifier = Modifier.padding(start = 16.dp, top = 20.dp, bottom = 8.dp)
                )
            }
            when {
                // Loading is checked first, so a spinner replaces the placeholder even while the
                // log list is still empty.
                uiState.isLoading -> item {
                    Box(Modifier.fillMaxWidth().height(120.dp), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                }
                // The placeholder appears only after loading has finished and no logs came back.
                uiState.logs.isEmpty() -> item {
                    Box(Modifier.fillMaxSize().height(120.dp), contentAlignment = Alignment.Center) {
                        Text("Belum ada riwayat.", color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }
                else -> items(uiState.logs) { log -> LogCard(log) }
            }
        }
        // The snackbar host sits in its own box drawn over the list, sharing the scaffold padding
        // and pinned to the bottom.
        Box(Modifier.fillMaxSize().padding(padding)) {
            SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
        }
    }
}

// ─── Log Card (riwayat) ─────────────────────────────────────────────────────

@Composable
private fun LogCard(log: SymptomLog) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
        shape = RoundedCornerShape(12.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        Row(Modifier.padding(14.dp), verticalAlignment = Alignment.Top) {
            // The badge fills with the band colour at 15% alpha and shows the number in the full
            // colour; for example, level 5 gets a pale amber square with an amber 5.
            Surface(
                modifier = Modifier.width(46.dp).height(46.dp),
                shape = RoundedCornerShape(10.dp),
                color = painLevelColor(log.painLevel).copy(alpha = 0.15f)
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Text(
                        "${log.painLevel}",
                        fontWeight = FontWeight.Bold,
                        color = painLevelColor(log.painLevel)
                    )
                }
            }
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(log.logDate, fontWeight = FontWeight.SemiBold)
                // The symptoms line is omitted when none were recorded, so no empty row is drawn.
                if (log.symptoms.isNotEmpty()) {
                    Text(
                        log.symptoms.joinToString(", "),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
                // Copying the notes into a local lets the null check smart-cast it to a non-null
                // String for Text.
                val note = log.notes
                if (!note.isNullOrBlank()) {
                    Spacer(Modifier.height(4.dp))
                    Text(note, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

// ─── Helper ─────────────────────────────────────────────────────────────────

internal fun painLevelColor(level: Int): Color = when {
    // Levels up to 3, including 0 and any negative value, are green, 4 to 6 amber, and 7 or more
    // red; for example, 6 gives amber and 7 gives red.
    level <= 3 -> SuccessGreen
    level <= 6 -> WarningAmber
    else -> ErrorRed
}

/**
 * Zero gets its own label although it shares the green band; for example, 3 is mild, 5 is moderate
 * and 8 is severe. Negative values fall through to the mild label.
 */
internal fun painLevelLabel(level: Int): String = when {
    level == 0 -> "Tidak ada nyeri"
    level <= 3 -> "Nyeri ringan"
    level <= 6 -> "Nyeri sedang"
    else -> "Nyeri berat"
}
