/*
 * Journal screen snapshot: loaded logs, loading and submit flags, and pending error or success
 * text.
 */
package com.solderen.app.ui.jurnal

import com.solderen.app.data.model.SymptomLog

data class JurnalUiState(
    val logs: List<SymptomLog> = emptyList(),
    val isLoading: Boolean = true,
    val isSubmitting: Boolean = false,
    val error: String? = null,
    val submitSuccessMessage: String? = null,
)
