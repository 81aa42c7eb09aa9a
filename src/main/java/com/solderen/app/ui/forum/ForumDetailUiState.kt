/*
 * Holds a forum post detail screen's state, which starts in loading with no post, error or
 * message.
 */
package com.solderen.app.ui.forum

import com.solderen.app.data.model.ForumPost

data class ForumDetailUiState(
    val post: ForumPost? = null,
    val isLoading: Boolean = true,
    val isReplying: Boolean = false,
    val error: String? = null,
    val message: String? = null,
    val postDeleted: Boolean = false,
)
