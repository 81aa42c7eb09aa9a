/*
 * State for the module list: modules, categories, the selected category key or null, loading and
 * error.
 */
package com.solderen.app.ui.modul

import com.solderen.app.data.model.Module

data class ModulListUiState(
    val modules: List<Module> = emptyList(),
    val categories: List<ModulCategory> = emptyList(),
    val selectedCategory: String? = null,
    val isLoading: Boolean = true,
    val error: String? = null,
)
