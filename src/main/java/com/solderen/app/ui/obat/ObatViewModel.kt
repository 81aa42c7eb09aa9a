/*
 * Keeps the medication screen's state in one StateFlow and turns user actions into repository
 * calls launched in viewModelScope. Each action updates that state around its call: the loading
 * and saving flags, the medication list, and an error or message string that stays set until
 * cleared. Marking and deleting change the list before the call and restore it if the call fails.
 * After a successful load, add or delete, the resulting list goes to ReminderSync, and any
 * exception from that sync is caught so it never reaches the state.
 */
package com.solderen.app.ui.obat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solderen.app.data.model.Medication
import com.solderen.app.data.repository.MedicationRepository
import com.solderen.app.reminder.ReminderSync
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ObatViewModel @Inject constructor(
    private val repository: MedicationRepository,
    private val reminderSync: ReminderSync,
) : ViewModel() {

    private val _uiState = MutableStateFlow(ObatUiState())
    val uiState: StateFlow<ObatUiState> = _uiState.asStateFlow()

    /**
     * Loading starts as soon as the ViewModel is created, so the screen begins in the loading
     * state.
     */
    init { loadAll() }

    fun loadAll() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            // Reminders are synced only after the list is stored, and runCatching keeps a sync
            // failure from being reported as a load error.
            repository.getAll().onSuccess { meds ->
                _uiState.update { it.copy(isLoading = false, medications = meds) }
                runCatching { reminderSync.syncMedications(meds) }
            }.onFailure { e ->
                _uiState.update { it.copy(isLoading = false, error = e.message ?: "Gagal memuat obat.") }
            }
        }
    }

    fun add(name: String, dosage: String, schedule: String, notes: String) {
        // Blank input never reaches the repository. Only the name is checked, so dosage, schedule
        // and notes may be empty.
        if (name.isBlank()) {
            _uiState.update { it.copy(error = "Nama obat wajib diisi.") }
            return
        }
        viewModelScope.launch {
            _uiState.update { it.copy(isSaving = true, error = null) }
            repository.create(name, dosage, schedule, notes)
                .onSuccess { med ->
                    val updatedMeds = listOf(med) + _uiState.value.medications
                    _uiState.update { it.copy(isSaving = false, medications = updatedMeds, message = "Obat ditambahkan.") }
                    runCatching { reminderSync.syncMedications(updatedMeds) }
                }
                .onFailure { e ->
                    _uiState.update { it.copy(isSaving = false, error = e.message ?: "Gagal menambah obat.") }
                }
        }
    }

    fun markTaken(med: Medication) {
        // An item already marked is skipped, so repeated taps send no second request.
        if (med.takenToday) return
        // Optimistically flip the flag.
        _uiState.update {
            it.copy(medications = it.medications.map { m ->
                if (m.id == med.id) m.copy(takenToday = true) else m
            })
        }
        viewModelScope.launch {
            repository.markTaken(med.id)
                .onSuccess {
                    _uiState.update { it.copy(message = "Ditandai sudah diminum.") }
                }
                .onFailure { e ->
                    // Roll back optimistic change.
                    _uiState.update {
                        it.copy(
                            medications = it.medications.map { m ->
                                if (m.id == med.id) m.copy(takenToday = false) else m
                            },
                            error = e.message ?: "Gagal menyimpan.",
                        )
                    }
                }
        }
    }

    fun delete(med: Medication) {
        viewModelScope.launch {
            // The list is captured before removal so that a failed delete can put the whole list
            // back together with the error.
            val previous = _uiState.value.medications
            _uiState.update { it.copy(medications = previous.filterNot { m -> m.id == med.id }) }
            repository.delete(med.id)
                .onSuccess {
                    _uiState.update { it.copy(message = "Obat dihapus.") }
                    runCatching { reminderSync.syncMedications(previous.filterNot { m -> m.id == med.id }) }
                }
                .onFailure { e ->
                    _uiState.update {
                        it.copy(medications = previous, error = e.message ?: "Gagal menghapus.")
                    }
                }
        }
    }

    /**
     * The message is cleared only here, while the error is also cleared when loadAll or add
     * starts.
     */
    fun clearMessages() {
        _uiState.update { it.copy(error = null, message = null) }
    }
}
