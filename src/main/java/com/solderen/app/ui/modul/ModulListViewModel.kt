/*
 * Keeps the module list screen's state in one StateFlow and loads modules from the repository,
 * filtered by an optional category key. Construction starts an unfiltered load. selectCategory
 * stores the new key and then reloads. Each load cancels the job before it, so only the latest
 * request can write modules or an error into state.
 */
package com.solderen.app.ui.modul

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solderen.app.data.repository.ModuleRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ModulListViewModel @Inject constructor(
    private val repository: ModuleRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(ModulListUiState())
    val uiState: StateFlow<ModulListUiState> = _uiState.asStateFlow()
    private var loadJob: Job? = null

    init {
        load(category = null)
    }

    fun selectCategory(key: String?) {
        // Picking the key that is already selected does nothing, and this includes null picked
        // twice, so no extra load starts.
        if (_uiState.value.selectedCategory == key) return
        _uiState.update { it.copy(selectedCategory = key) }
        load(key)
    }

    private fun load(category: String?) {
        // A newer load cancels the one still running, so its late answer is dropped.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            // ensureActive throws if this job was cancelled while the request ran, so a superseded
            // result reaches neither onSuccess nor onFailure.
            repository.list(1, category).also { ensureActive() }
                .onSuccess { modules ->
                    // Categories are only rebuilt from the unfiltered list
                    val cats = if (category == null) {
                        // distinctBy keeps the first module's label and color for each key, so
                        // three modules that share one category give a single entry.
                        modules.map { ModulCategory(it.category, it.categoryLabel, it.categoryColor) }
                            .distinctBy { it.key }
                    } else {
                        // Filtered loads reuse the current categories, so the full category list
                        // stays in place while one category is selected.
                        _uiState.value.categories
                    }
                    _uiState.update {
                        it.copy(modules = modules, categories = cats, isLoading = false)
                    }
                }
                .onFailure { e ->
                    _uiState.update { it.copy(error = e.message ?: "Gagal memuat modul.", isLoading = false) }
                }
        }
    }
}
