/*
 * Fetches the Perhatian response from the repository into one StateFlow the UI observes, using the
 * level kept in that same state as the filter. setLevel stores a new level, clears the old data
 * and then calls load, which cancels any running request before starting another.
 */
package com.solderen.app.ui.nakes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solderen.app.data.repository.NakesRepository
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
class PerhatianViewModel @Inject constructor(
    private val repository: NakesRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(PerhatianUiState())
    val uiState: StateFlow<PerhatianUiState> = _uiState.asStateFlow()
    private var loadJob: Job? = null

    fun load() {
        // A newer load cancels the one still running, so its late answer is dropped.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Data yang sudah ada dimuat ulang tanpa indikator loading
            val silent = _uiState.value.data != null
            _uiState.update { it.copy(isLoading = !silent, error = null) }
            // ensureActive throws if this job was cancelled while waiting, so a stale result never
            // overwrites newer state.
            repository.perhatian(_uiState.value.level).also { ensureActive() }.fold(
                onSuccess = { d -> _uiState.update { it.copy(isLoading = false, data = d) } },
                onFailure = { e -> _uiState.update { it.copy(isLoading = false, error = e.message ?: "Gagal memuat daftar perhatian.") } },
            )
        }
    }

    /** Atur filter level lalu muat ulang. */
    fun setLevel(level: String?) {
        _uiState.update { it.copy(level = level, data = null) }
        load()
    }
}
