/*
 * Holds a chat thread's messages plus its loading, sending and error flags; by default nothing is
 * loading.
 */
package com.solderen.app.ui.chat

import com.solderen.app.data.model.ChatMessage

data class ChatThreadUiState(
    val messages: List<ChatMessage> = emptyList(),
    val isLoading: Boolean = false,
    val isSending: Boolean = false,
    val error: String? = null,
)
