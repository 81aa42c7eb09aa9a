/*
 * Exposes journal screen state as one read-only flow, and loading starts as soon as the view model
 * is created. Each load or submit runs in the view-model scope. It sets its busy flag before the
 * repository call and resets that flag on success or failure. Error and success text stay set
 * until cleared.
 */
package com.solderen.app.ui.jurnal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solderen.app.data.repository.SymptomLogRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Backs the Jurnal tab: load logs and submit today's symptom log. */
@HiltViewModel
class JurnalViewModel @Inject constructor(
    private val repository: SymptomLogRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(JurnalUiState())
    val uiState: StateFlow<JurnalUiState> = _uiState.asStateFlow()

    init {
        loadLogs()
    }

    fun loadLogs() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            // Passes the fixed argument 1, and on success the loaded list replaces the old one
            // wholesale.
            repository.getLogs(1)
                .onSuccess { logs ->
                    _uiState.update { it.copy(logs = logs, isLoading = false) }
                }
                .onFailure { e ->
                    _uiState.update {
                        // A failure whose exception has no message falls back to this fixed text.
                        it.copy(isLoading = false, error = e.message ?: "Gagal memuat jurnal.")
                    }
                }
        }
    }

    fun submit(painLevel: Int, symptoms: List<String>, notes: String) {
        viewModelScope.launch {
            // Stale messages are cleared first, so an old result is not shown while this submit is
            // pending.
            _uiState.update { it.copy(isSubmitting = true, error = null, submitSuccessMessage = null) }
            // LocalDate.now uses the device's default time zone and prints in ISO yyyy-MM-dd form.
            val date = LocalDate.now().toString()
            repository.create(date, painLevel, symptoms, notes)
                .onSuccess { created ->
                    _uiState.update {
                        // The created log is put at the front of the current list instead of
                        // reloading, so the newest entry comes first.
                        it.copy(
                            isSubmitting = false,
                            logs = listOf(created) + it.logs,
                            submitSuccessMessage = "Jurnal tersimpan.",
                        )
                    }
                }
                .onFailure { e ->
                    _uiState.update {
                        it.copy(isSubmitting = false, error = e.message ?: "Gagal menyimpan jurnal.")
                    }
                }
        }
    }

    /**
     * Resets only the two message fields, leaving the loading and submitting flags and the log
     * list untouched.
     */
    fun clearMessages() {
        _uiState.update { it.copy(error = null, submitSuccessMessage = null) }
    }
}
