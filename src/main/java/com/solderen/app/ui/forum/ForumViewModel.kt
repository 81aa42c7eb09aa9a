/*
 * Keeps the forum screen's state in one StateFlow, which starts at Loading and loads posts as soon
 * as the view model is created. Each public action launches a coroutine in viewModelScope, calls
 * the repository and then writes the next ForumUiState. Liking patches the matching post inside an
 * existing Success list, and a new post triggers a full reload. Any failure replaces the state
 * with Error, using the exception message or a fixed fallback text.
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
import kotlinx.coroutines.launch

@HiltViewModel
class ForumViewModel @Inject constructor(
    private val repository: ForumRepository
) : ViewModel() {
    /**
     * Only this class can write the state; observers get the read-only view below.
     */
    private val _uiState = MutableStateFlow<ForumUiState>(ForumUiState.Loading)
    val uiState: StateFlow<ForumUiState> = _uiState.asStateFlow()

    init {
        loadPosts()
    }

    fun loadPosts() {
        viewModelScope.launch {
            // Set first, so a reload that starts from Error or Success passes through Loading
            // again.
            _uiState.value = ForumUiState.Loading
            val result = repository.getPosts()
            
            result.onSuccess { response ->
                _uiState.value = ForumUiState.Success(response.data)
            }
            
            result.onFailure { e ->
                _uiState.value = ForumUiState.Error(e.message ?: "Gagal memuat forum")
            }
        }
    }

    fun toggleLike(postId: Int) {
        viewModelScope.launch {
            val result = repository.toggleLike(postId)
            
            if (result.isSuccess) {
                // Update state secara lokal
                val currentState = _uiState.value
                // Only a post list that is already shown gets patched; from Loading or Error, a
                // successful like leaves the state unchanged.
                if (currentState is ForumUiState.Success) {
                    val updatedPosts = currentState.posts.map { post ->
                        if (post.id == postId) {
                            // The new value comes from the local flag, not from the server reply:
                            // for example, a post with likedByMe false and 4 likes becomes true
                            // with 5.
                            val isNowLiked = !post.likedByMe
                            post.copy(
                                likedByMe = isNowLiked,
                                likesCount = if (isNowLiked) post.likesCount + 1 else post.likesCount - 1
                            )
                        } else {
                            post
                        }
                    }
                    _uiState.value = ForumUiState.Success(updatedPosts)
                }
            } else _uiState.value = ForumUiState.Error(result.exceptionOrNull()?.message ?: "Gagal menyukai.")
        }
    }
    
    fun createPost(title: String, category: String, body: String) {
        viewModelScope.launch {
            val result = repository.createPost(title, category, body)
            if (result.isSuccess) {
                loadPosts() // Muat ulang daftar setelah sukses mengirim
            } else _uiState.value = ForumUiState.Error(result.exceptionOrNull()?.message ?: "Gagal mengirim diskusi.")
        }
    }
}
