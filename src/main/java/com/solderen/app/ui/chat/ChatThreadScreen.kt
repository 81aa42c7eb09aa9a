/*
 * Shows one chat conversation with another user, plus a composer for text and an optional photo.
 * ChatThreadViewModel is started with the other user's id and supplies the messages and the
 * loading, sending and error flags. The screen only renders that state and forwards send and
 * clearError calls. The draft and the chosen photo are local UI state and are cleared as soon as
 * send is called. Added messages scroll the list to the end, and each error is shown once in a
 * snackbar.
 */
package com.solderen.app.ui.chat

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.InputChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.solderen.app.data.model.ChatMessage
import com.solderen.app.ui.components.BrandSecondaryScaffold
import com.solderen.app.ui.jadwal.formatDateTime
import com.solderen.app.ui.theme.CardCream
import com.solderen.app.ui.theme.Ink
import com.solderen.app.ui.theme.InkMuted
import com.solderen.app.ui.theme.Mauve600

@Composable
fun ChatThreadScreen(
    otherId: Int,
    otherName: String,
    onBack: () -> Unit,
    viewModel: ChatThreadViewModel = hiltViewModel()
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    var draft by rememberSaveable { mutableStateOf("") }
    // The photo Uri uses plain remember, so unlike the draft it is not restored after the activity
    // is recreated.
    var photo by remember { mutableStateOf<Uri?>(null) }
    // GetContent returns null when the picker is cancelled. Keeping the previous value means
    // cancelling does not drop a photo that is already attached.
    val pickPhoto = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { photo = it ?: photo }
    val snackbar = remember { SnackbarHostState() }
    val listState = rememberLazyListState()

    // Keyed on otherId, so start runs again only when the screen is shown for a different user.
    LaunchedEffect(otherId) { viewModel.start(otherId) }
    // Keyed on the message count, so it scrolls to the last item when messages are added or
    // removed, but not when an existing message changes.
    LaunchedEffect(state.messages.size) { if (state.messages.isNotEmpty()) listState.animateScrollToItem(state.messages.lastIndex) }
    // showSnackbar suspends until the snackbar is gone, and clearError runs only after that.
    // Resetting the error lets the same message trigger this effect again later.
    LaunchedEffect(state.error) { state.error?.let { snackbar.showSnackbar(it); viewModel.clearError() } }

    BrandSecondaryScaffold(
        title = otherName.ifBlank { "Chat" },
        onNavigateBack = onBack,
        snackbarHost = { SnackbarHost(snackbar) },
        bottomBar = {
            Column(Modifier.navigationBarsPadding().imePadding().padding(8.dp)) {
                photo?.let {
                    InputChip(selected = true, onClick = { photo = null }, label = { Text("Foto terlampir") },
                        trailingIcon = { Icon(Icons.Default.Close, contentDescription = "Hapus foto", Modifier.size(16.dp)) })
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = { pickPhoto.launch("image/*") }) {
                        Icon(Icons.Default.Add, contentDescription = "Lampirkan foto", tint = Mauve600)
                    }
                    OutlinedTextField(draft, { draft = it }, Modifier.weight(1f), placeholder = { Text("Tulis pesan…") }, maxLines = 4)
                    // send receives the current draft and photo before both are cleared, so the
                    // composer empties right away whatever the outcome. Sending needs non-blank
                    // text or a photo and is blocked while a send is in progress.
                    IconButton(
                        onClick = { viewModel.send(draft, photo); draft = ""; photo = null },
                        enabled = !state.isSending && (draft.isNotBlank() || photo != null)
                    ) {
                        if (state.isSending) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                        else Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Kirim", tint = Mauve600)
                    }
                }
            }
        }
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            // The spinner shows only while loading with no messages yet. A reload while messages
            // exist keeps the list visible.
            when {
                state.isLoading && state.messages.isEmpty() -> CircularProgressIndicator(color = Mauve600)
                state.messages.isEmpty() -> Text("Belum ada pesan. Mulai percakapan.", color = InkMuted)
                else -> LazyColumn(Modifier.fillMaxSize(), listState, PaddingValues(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Items are keyed by message id so each bubble stays tied to its message when
                    // the list changes.
                    items(state.messages, key = { it.id }) { MessageBubble(it) }
                }
            }
        }
    }
}

/**
 * Draws one message bubble, at most 280 dp wide. The current user's messages sit on the right in
 * the accent color; other messages sit on the left in the card color. A message may carry an
 * image, text, or both, and each part appears only when present.
 */
@Composable
private fun MessageBubble(m: ChatMessage) {
    Box(Modifier.fillMaxWidth(), contentAlignment = if (m.isMine) Alignment.CenterEnd else Alignment.CenterStart) {
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = if (m.isMine) Mauve600 else CardCream,
            contentColor = if (m.isMine) Color.White else Ink,
            modifier = Modifier.widthIn(max = 280.dp)
        ) {
            Column(Modifier.padding(10.dp)) {
                m.imageUrl?.let {
                    AsyncImage(it, contentDescription = "Foto", Modifier.fillMaxWidth().background(Color.LightGray, RoundedCornerShape(8.dp)))
                }
                m.body?.let { Text(it) }
                // Only the last five characters of the formatted timestamp are shown.
                Text(formatDateTime(m.createdAt).takeLast(5), fontSize = 10.sp, modifier = Modifier.align(Alignment.End))
            }
        }
    }
}
