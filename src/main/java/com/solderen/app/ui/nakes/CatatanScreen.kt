/*
 * Renders one patient's care notes for a health worker, using colours from the NakesTheme it is
 * given. State comes from CatatanViewModel. The bottom input bar from noteInputBar receives the
 * collected State object itself rather than a snapshot, and the retry button uses
 * LoadNotes(viewModel) as its click handler. Each NoteCard calls the view model's selesai or hapus
 * with the note id directly. Failures of those actions appear as actionError at the top of the
 * list without replacing the list.
 */
package com.solderen.app.ui.nakes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solderen.app.data.model.CareNote
import com.solderen.app.ui.components.BrandSecondaryScaffold
import com.solderen.app.ui.dashboard.NakesTheme
import com.solderen.app.ui.jadwal.formatDateTime
import com.solderen.app.ui.theme.ErrorRed
import com.solderen.app.ui.theme.Gray500
import com.solderen.app.ui.theme.SuccessGreen
import com.solderen.app.ui.theme.WarningAmber

/** Catatan asuhan seorang pasien: daftar, tambah (dengan tanda tindak lanjut), tandai selesai, hapus. */
@Composable
fun CatatanScreen(
    name: String,
    theme: NakesTheme,
    onBack: () -> Unit,
    onChat: () -> Unit,
    viewModel: CatatanViewModel = hiltViewModel(),
) {
    // The State object is kept alongside its value because noteInputBar takes the State itself.
    // Reading state.value here subscribes this composable to every change of uiState.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    val uiState = state.value

    // The title embeds the patient name passed in by the caller. The Email action opens chat
    // through onChat.
    BrandSecondaryScaffold(
        title = "Catatan · $name",
        onNavigateBack = onBack,
        actions = { IconButton(onClick = onChat) { Icon(Icons.Default.Email, contentDescription = "Chat") } },
        bottomBar = noteInputBar(viewModel, theme, state),
    ) { padding ->
        when {
            // Loading takes precedence, so a reload hides notes already in state behind the
            // spinner.
            uiState.isLoading -> Box(Modifier.fillMaxSize().padding(padding), Alignment.Center) {
                CircularProgressIndicator(color = theme.primary)
            }
            // A load error replaces the whole list with the message and a retry button centred on
            // screen.
            uiState.error != null -> Column(Modifier.fillMaxSize().padding(padding), Arrangement.Center, Alignment.CenterHorizontally) {
                Text(uiState.error, color = ErrorRed)
                // Remembered per view model, so the same handler object is kept across
                // recompositions instead of being rebuilt each time.
                TextButton(onClick = remember(viewModel) { LoadNotes(viewModel) }) {
                    Text("Coba lagi", color = theme.primary)
                }
            }
            else -> LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // actionError comes from send, selesai or hapus. It is shown above the notes while
                // they stay visible, and the view model clears it when the next such action
                // starts.
                uiState.actionError?.let { item { Text(it, color = ErrorRed) } }
                // With no notes only this text appears, because items over an empty list adds no
                // rows.
                if (uiState.notes.isEmpty()) item { Text("Belum ada catatan untuk pasien ini.", color = Gray500) }
                // Keyed by note id. Ids must be unique, and the key lets a card keep its identity
                // when a note is prepended, replaced or removed.
                items(uiState.notes, key = { it.id }) { note -> NoteCard(note, theme, viewModel) }
            }
        }
    }
}

/**
 * Shows one note with its author and time line, its follow-up status and a delete button.
 */
@Composable
private fun NoteCard(note: CareNote, theme: NakesTheme, viewModel: CatatanViewModel) {
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp)) {
        // The end padding is only 4dp, against 16dp at the start, so the trailing delete button
        // sits close to the card edge.
        Column(Modifier.padding(start = 16.dp, top = 12.dp, end = 4.dp)) {
            Text(note.body)
            // Null parts are dropped before joining with " · ". A note with an author but no
            // createdAt shows just the author, and with both null the line is empty.
            Text(listOfNotNull(note.author, note.createdAt?.let(::formatDateTime)).joinToString(" · "),
                color = Gray500, fontSize = 12.sp)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // done is tested first, so a note that is done and also flagged for follow-up
                // shows as finished. A note that is neither shows no status, only the delete
                // button.
                when {
                    note.done -> Text("Tindak lanjut selesai ✓", color = SuccessGreen, fontSize = 13.sp)
                    note.needsFollowup -> {
                        Text("Perlu tindak lanjut", color = WarningAmber, fontSize = 13.sp)
                        // selesai swaps this note in the list for the version the repository
                        // returns, which makes this button disappear once done is true.
                        TextButton(onClick = { viewModel.selesai(note.id) }) { Text("Tandai selesai", color = theme.primary) }
                    }
                }
                // The weighted spacer pushes the delete button to the right end whatever status
                // text is shown.
                Spacer(Modifier.weight(1f))
                // There is no confirmation step. The note leaves the list only after the
                // repository reports success.
                IconButton(onClick = { viewModel.hapus(note.id) }) {
                    Icon(Icons.Default.Delete, contentDescription = "Hapus catatan", tint = ErrorRed)
                }
            }
        }
    }
}
