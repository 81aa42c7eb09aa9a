/*
 * Immutable state for the care-note screen. isLoading starts true, and draft with needsFollowup
 * hold the input.
 */
package com.solderen.app.ui.nakes

import com.solderen.app.data.model.CareNote

data class CatatanUiState(
    val notes: List<CareNote> = emptyList(),
    val isLoading: Boolean = true,
    val error: String? = null,
    val draft: String = "",
    val needsFollowup: Boolean = false,
    val isSending: Boolean = false,
    val actionError: String? = null,
)
