/*
 * Keeps one forum post screen's state in a single StateFlow and changes it through repository
 * calls launched in viewModelScope. load fetches the post by id. toggleLike and deleteReply change
 * the shown post at once and write the earlier copy back if the repository call fails, while
 * submitReply reloads the post after a successful send. toggleLike, submitReply, deleteReply and
 * deletePost read the post already in state and do nothing until load has put one there.
 */
package com.solderen.app.ui.forum

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solderen.app.data.repository.ForumRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ForumDetailViewModel @Inject constructor(
    private val repository: ForumRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(ForumDetailUiState())
    val uiState: StateFlow<ForumDetailUiState> = _uiState.asStateFlow()

    fun load(id: Int) {
        viewModelScope.launch {
            // Clearing error here means a failure from an earlier call disappears as soon as a new
            // load starts.
            _uiState.update { it.copy(isLoading = true, error = null) }
            repository.getPost(id)
                .onSuccess { post -> _uiState.update { it.copy(isLoading = false, post = post) } }
                .onFailure { e ->
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            error = e.message ?: "Post tidak ditemukan."
                        )
                    }
                }
        }
    }

    fun toggleLike() {
        // The snapshot taken here drives both the flip and the rollback: with likedByMe false and
        // likesCount 5 the state shows true and 6, and a failed call writes the whole snapshot
        // back.
        val post = _uiState.value.post ?: return
        // Optimistic update.
        _uiState.update {
            it.copy(
                post = post.copy(
                    likedByMe = !post.likedByMe,
                    likesCount = post.likesCount + if (post.likedByMe) -1 else 1
                )
            )
        }
        viewModelScope.launch {
            repository.toggleLike(post.id)
                .onFailure {
                    _uiState.update { state ->
                        state.copy(
                            post = post,
                            error = it.message ?: "Gagal menyukai."
                        )
                    }
                }
        }
    }

    fun submitReply(body: String) {
        val post = _uiState.value.post ?: return
        // A blank body is dropped without touching state; otherwise surrounding whitespace is
        // trimmed before sending.
        if (body.isBlank()) return
        viewModelScope.launch {
            _uiState.update { it.copy(isReplying = true, error = null) }
            repository.reply(post.id, body.trim())
                .onSuccess {
                    _uiState.update { state ->
                        state.copy(
                            isReplying = false,
                            message = "Balasan terkirim."
                        )
                    }
                    // The new reply is not added locally, so this reload brings in the updated
                    // replies and count; it launches its own coroutine and sets isLoading again.
                    load(post.id)
                }
                .onFailure { e ->
                    _uiState.update {
                        it.copy(
                            isReplying = false,
                            error = e.message ?: "Gagal mengirim balasan."
                        )
                    }
                }
        }
    }

    fun deleteReply(replyId: Int) {
        val post = _uiState.value.post ?: return
        val previousReplies = post.replies
        // Optimistic update.
        _uiState.update {
            // The count drops by one but never below zero, so 3 becomes 2 and 0 stays 0.
            it.copy(
                post = post.copy(
                    replies = post.replies.filterNot { r -> r.id == replyId },
                    repliesCount = (post.repliesCount - 1).coerceAtLeast(0)
                )
            )
        }
        viewModelScope.launch {
            repository.deleteReply(replyId)
                .onSuccess {
                    _uiState.update { state -> state.copy(message = "Balasan dihapus.") }
                }
                .onFailure { e ->
                    _uiState.update {
                        // post is the pre-removal snapshot, so this restores both the reply list
                        // and the original repliesCount.
                        it.copy(
                            post = post.copy(replies = previousReplies),
                            error = e.message ?: "Gagal menghapus balasan."
                        )
                    }
                }
        }
    }

    fun deletePost() {
        val post = _uiState.value.post ?: return
        viewModelScope.launch {
            // Success only raises postDeleted; the post itself stays in state.
            repository.deletePost(post.id)
                .onSuccess { _uiState.update { it.copy(postDeleted = true) } }
                .onFailure { e ->
                    _uiState.update {
                        it.copy(error = e.message ?: "Gagal menghapus post.")
                    }
                }
        }
    }

    /**
     * This is the only place message is reset, since load and submitReply clear only error.
     */
    fun clearMessages() {
        _uiState.update { it.copy(error = null, message = null) }
    }
}
