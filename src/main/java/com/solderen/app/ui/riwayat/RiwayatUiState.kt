/*
 * Holds the screen's immutable state, with loading and saving flags, error and success messages,
 * and diagnosis and treatment fields that default to null, false or empty.
 */
package com.solderen.app.ui.riwayat

/**
 * Only isLoading defaults to true, so a freshly built instance starts out loading.
 */
data class RiwayatUiState(
    val isLoading: Boolean = true,
    val isSaving: Boolean = false,
    val error: String? = null,
    val success: String? = null,
    // D) Diagnosis
    val diagnosisSide: String? = null,
    val diagnosedAt: String? = null,
    val receptors: Set<String> = emptySet(),
    val stadium: String? = null,
    // E) Treatment
    val surgery: Boolean = false,
    val surgeryAt: String? = null,
    val chemo: Boolean = false,
    val chemoEndedAt: String? = null,
    val radio: Boolean = false,
    val radioEndedAt: String? = null,
    val radioRegion: String? = null
)
