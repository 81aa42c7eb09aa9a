/*
 * Immutable state holding a medication list, loading and saving flags, and optional error and
 * message texts.
 */
package com.solderen.app.ui.obat

import com.solderen.app.data.model.Medication

data class ObatUiState(
    val medications: List<Medication> = emptyList(),
    val isLoading: Boolean = true,
    val isSaving: Boolean = false,
    val error: String? = null,
    val message: String? = null,
)
