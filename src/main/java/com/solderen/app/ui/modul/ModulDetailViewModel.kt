/*
 * Loads one module by slug from the repository and exposes the outcome as a read-only state
 * stream. Each call to load starts a coroutine in the view model scope that marks loading, then
 * stores either the module or an error message.
 */
package com.solderen.app.ui.modul

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solderen.app.data.repository.ModuleRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ModulDetailViewModel @Inject constructor(
    private val repository: ModuleRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(ModulDetailUiState())
    val uiState: StateFlow<ModulDetailUiState> = _uiState.asStateFlow()

    fun load(slug: String) {
        viewModelScope.launch {
            // Clears the old error but keeps any earlier module until the new result arrives.
            _uiState.update { it.copy(isLoading = true, error = null) }
            repository.show(slug)
                .onSuccess { mod ->
                    _uiState.update { it.copy(module = mod, isLoading = false) }
                }
                .onFailure { e ->
                    _uiState.update { it.copy(error = e.message ?: "Modul tidak ditemukan.", isLoading = false) }
                }
        }
    }
}
