/*
 * State for a module detail screen, which starts in loading with no module.
 */
package com.solderen.app.ui.modul

import com.solderen.app.data.model.Module

data class ModulDetailUiState(
    val module: Module? = null,
    val isLoading: Boolean = true,
    val error: String? = null,
)
