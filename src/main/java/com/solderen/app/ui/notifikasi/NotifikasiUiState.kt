/*
 * Notification list screen state, starting empty and loading, with optional error and message
 * text.
 */
package com.solderen.app.ui.notifikasi

import com.solderen.app.data.model.Notification

data class NotifikasiUiState(
    val notifications: List<Notification> = emptyList(),
    val isLoading: Boolean = true,
    val error: String? = null,
    val message: String? = null,
)
