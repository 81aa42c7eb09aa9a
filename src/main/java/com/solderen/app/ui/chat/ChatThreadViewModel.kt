/*
 * Backs a one-to-one chat screen: start loads a thread for the other user's id, then runs a loop
 * that fetches newer messages every four seconds and appends them to a single StateFlow the UI
 * observes. Sending can downscale and JPEG-encode a picked image off the main thread before
 * passing text and bytes to the repository. All writes go through _uiState.update. Both the poll
 * and send paths skip messages whose id is already listed, so a message arriving from both shows
 * once. Every request reads the shared otherId, so start must run before send.
 */
package com.solderen.app.ui.chat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solderen.app.data.repository.ChatRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class ChatThreadViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: ChatRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(ChatThreadUiState())
    val uiState: StateFlow<ChatThreadUiState> = _uiState.asStateFlow()

    private var otherId: Int = 0
    private var pollJob: Job? = null

    fun start(otherId: Int) {
        // Skips reloading when the same conversation is opened again with messages already shown.
        // Because otherId starts at 0 and the list starts empty, the first call always proceeds.
        if (this.otherId == otherId && _uiState.value.messages.isNotEmpty()) return
        this.otherId = otherId
        loadInitial()
        // Load and polling run concurrently. The first poll waits four seconds and uses whatever
        // messages exist by then.
        startPolling()
    }

    private fun loadInitial() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            repository.getThread(otherId)
                .onSuccess { paginator ->
                    _uiState.update {
                        // Reversed so the thread reads oldest-first.
                        it.copy(
                            isLoading = false,
                            messages = paginator.data.reversed()
                        )
                    }
                }
                .onFailure { e ->
                    _uiState.update { it.copy(isLoading = false, error = e.message ?: "Gagal memuat pesan.") }
                }
        }
    }

    private fun startPolling() {
        // Cancelling the old job keeps a repeated start from leaving two loops polling.
        pollJob?.cancel()
        pollJob = viewModelScope.launch {
            while (isActive) {
                delay(4000L)
                // The list is oldest-first, so the newest id is the last element. It is null when
                // the list is empty, giving the request no lower bound.
                val afterId = _uiState.value.messages.lastOrNull()?.id
                repository.pollMessages(otherId, afterId).onSuccess { fresh ->
                    if (fresh.isNotEmpty()) {
                        _uiState.update { st ->
                            val existingIds = st.messages.map { it.id }.toHashSet()
                            val appended = fresh.filter { it.id !in existingIds }
                            if (appended.isEmpty()) st
                            else st.copy(messages = st.messages + appended)
                        }
                    }
                }
            }
        }
    }

    fun send(body: String, imageUri: Uri? = null) {
        if (body.isBlank() && imageUri == null) return
        viewModelScope.launch {
            _uiState.update { it.copy(isSending = true, error = null) }

            // Decode or encode failures are caught here and become (null, null) rather than
            // failing the coroutine.
            val (bytes, mime) = imageUri?.let { uri ->
                runCatching { withContext(Dispatchers.IO) { encodeImage(uri) } }
            }?.getOrNull() ?: (null to null)

            // An image that could not be read aborts the whole send instead of sending only the
            // text.
            if (imageUri != null && bytes == null) {
                _uiState.update {
                    it.copy(isSending = false, error = "Foto tidak bisa dibaca.")
                }
                return@launch
            }

            repository.sendMessage(
                otherId = otherId,
                body = body.trim(),
                imageBytes = bytes,
                imageMime = mime,
                imageFilename = if (bytes != null) "chat.jpg" else null
            ).onSuccess { sent ->
                _uiState.update {
                    // The poll may have brought the sent message already.
                    it.copy(isSending = false, messages = if (it.messages.any { m -> m.id == sent.id }) it.messages else it.messages + sent)
                }
            }.onFailure { e ->
                _uiState.update {
                    it.copy(isSending = false, error = e.message ?: "Gagal mengirim pesan.")
                }
            }
        }
    }

    private fun encodeImage(uri: Uri): Pair<ByteArray, String> {
        val source = context.contentResolver.openInputStream(uri).use { input ->
            BitmapFactory.decodeStream(input) ?: error("Decode failed for $uri")
        }

        val scaled = if (source.width > MAX_CHAT_IMAGE_EDGE || source.height > MAX_CHAT_IMAGE_EDGE) {
            // Fits the longer edge to the limit and keeps the aspect ratio: 4000x3000 gives a
            // ratio of 0.32 and a 1280x960 result. Images within 1280 on both edges are sent
            // unscaled.
            val ratio = MAX_CHAT_IMAGE_EDGE.toFloat() / maxOf(source.width, source.height)
            Bitmap.createScaledBitmap(
                source,
                (source.width * ratio).toInt(),
                (source.height * ratio).toInt(),
                true
            )
        } else source

        val out = ByteArrayOutputStream()
        // Re-encodes as JPEG at quality 85 whatever the source format was, which matches the mime
        // type returned below.
        scaled.compress(Bitmap.CompressFormat.JPEG, 85, out)
        return out.toByteArray() to "image/jpeg"
    }

    fun clearError() {
        _uiState.update { it.copy(error = null) }
    }

    override fun onCleared() {
        // Stops the poll loop when the ViewModel is cleared.
        pollJob?.cancel()
        super.onCleared()
    }
}

private const val MAX_CHAT_IMAGE_EDGE = 1280
