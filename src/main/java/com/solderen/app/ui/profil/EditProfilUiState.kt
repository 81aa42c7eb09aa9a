/*
 * State for the edit form. The screen calls onSave once isSaved turns true.
 */
package com.solderen.app.ui.profil

import com.solderen.app.data.model.User

data class EditProfilUiState(
    val user: User? = null,
    val isLoading: Boolean = true,
    val isSaving: Boolean = false,
    val isSaved: Boolean = false,
    val error: String? = null,
)
