/*
 * Loads the appointment list for the chosen filter and publishes it through a single StateFlow.
 * Loading starts with UPCOMING on creation, and selectFilter reloads only when the filter actually
 * changes. Every load runs in its own coroutine and cancels the previous one. A successful list
 * also goes to reminderSync.
 */
package com.solderen.app.ui.jadwal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solderen.app.data.repository.AppointmentRepository
import com.solderen.app.reminder.ReminderSync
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
class JadwalViewModel @Inject constructor(
    private val repository: AppointmentRepository,
    private val reminderSync: ReminderSync,
) : ViewModel() {

    private val _uiState = MutableStateFlow(JadwalUiState())
    val uiState: StateFlow<JadwalUiState> = _uiState.asStateFlow()
    /**
     * Keeps the running load so that the next load can cancel it.
     */
    private var loadJob: Job? = null

    init {
        load(JadwalFilter.UPCOMING)
    }

    fun selectFilter(filter: JadwalFilter) {
        // Picking the filter already shown neither reloads nor cancels the current load.
        if (_uiState.value.filter == filter) return
        // The filter is written before loading, so the new selection shows while its data is still
        // being fetched.
        _uiState.update { it.copy(filter = filter) }
        load(filter)
    }

    private fun load(filter: JadwalFilter) {
        // A newer load cancels the one still running, so its late answer is dropped.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Clears any earlier error but keeps the old list visible until the new result
            // arrives.
            _uiState.update { it.copy(isLoading = true, error = null) }
            // UPCOMING passes true to repository.list and ALL passes null.
            val upcoming = when (filter) {
                JadwalFilter.UPCOMING -> true
                JadwalFilter.ALL -> null
            }
            // ensureActive throws if this job was cancelled during the call, which skips both
            // handlers below.
            repository.list(upcoming).also { ensureActive() }
                .onSuccess { list ->
                    _uiState.update { it.copy(isLoading = false, appointments = list) }
                    // A failed reminder sync does not affect the loaded list.
                    runCatching { reminderSync.syncAppointments(list) }
                }
                .onFailure { e ->
                    _uiState.update {
                        // Falls back to a fixed message when the exception carries none.
                        it.copy(
                            isLoading = false,
                            error = e.message ?: "Gagal memuat jadwal.",
                        )
                    }
                }
        }
    }
}
