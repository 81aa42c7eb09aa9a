/*
 * Three states the forum screen can be in: loading, a list of posts, or an error message.
 */
package com.solderen.app.ui.forum

import com.solderen.app.data.model.ForumPost

sealed interface ForumUiState {
    data object Loading : ForumUiState
    data class Success(val posts: List<ForumPost>) : ForumUiState
    data class Error(val message: String) : ForumUiState
}
