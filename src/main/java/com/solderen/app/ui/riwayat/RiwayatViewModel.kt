/*
 * Loads, edits and saves a patient's treatment history for the riwayat screen. On creation it
 * fetches the stored history from the repository and maps it into an immutable RiwayatUiState,
 * exposed read-only as a StateFlow. Each setter replaces that state through update. save checks
 * that every enabled treatment has its date, then sends a snapshot of the state to the repository.
 * isLoading, isSaving, error and success report request progress, and clearMessages resets the two
 * messages once the UI has shown them.
 */
package com.solderen.app.ui.riwayat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solderen.app.data.api.TreatmentHistoryRequest
import com.solderen.app.data.model.TreatmentCatalog
import com.solderen.app.data.repository.TreatmentHistoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class RiwayatViewModel @Inject constructor(
    private val repository: TreatmentHistoryRepository
) : ViewModel() {

    /**
     * Only this class writes the mutable flow; the UI observes it through uiState.
     */
    private val _uiState = MutableStateFlow(RiwayatUiState())
    val uiState: StateFlow<RiwayatUiState> = _uiState.asStateFlow()

    init { load() }

    fun load() {
        viewModelScope.launch {
            // The old error is cleared first, so a retry after a failed load does not keep showing
            // the previous message while the new request runs.
            _uiState.update { it.copy(isLoading = true, error = null) }
            repository.get()
                .onSuccess { h ->
                    _uiState.update {
                        // Treatment flags the repository leaves null become false. Receptors
                        // become a set, so duplicates collapse and toggleReceptor can use set
                        // subtraction.
                        it.copy(
                            isLoading = false,
                            diagnosisSide = h.diagnosisSide,
                            diagnosedAt = h.diagnosedAt,
                            receptors = h.receptors.toSet(),
                            stadium = h.stadium,
                            surgery = h.surgery ?: false,
                            surgeryAt = h.surgeryAt,
                            chemo = h.chemo ?: false,
                            chemoEndedAt = h.chemoEndedAt,
                            radio = h.radio ?: false,
                            radioEndedAt = h.radioEndedAt,
                            radioRegion = h.radioRegion
                        )
                    }
                }
                .onFailure { e ->
                    _uiState.update { it.copy(isLoading = false, error = e.message ?: "Gagal memuat data.") }
                }
        }
    }

    fun setDiagnosisSide(v: String) =
        _uiState.update { it.copy(diagnosisSide = v) }

    /**
     * Blank input is stored as null. That way save's isNullOrBlank checks catch it, and the
     * request carries no empty string.
     */
    fun setDiagnosedAt(v: String) =
        _uiState.update { it.copy(diagnosedAt = v.takeIf { x -> !x.isBlank() }) }

    fun setStadium(v: String) =
        _uiState.update { it.copy(stadium = v) }

    // An exclusive receptor replaces all others; any other receptor drops the exclusive ones.
    fun toggleReceptor(key: String) = _uiState.update { s ->
        val next = when {
            // A selected key is removed first, even an exclusive one. With receptors {A, B},
            // tapping A gives {B}. Tapping exclusive X gives {X}, and tapping A after that gives
            // {A}.
            key in s.receptors -> s.receptors - key
            key in TreatmentCatalog.EXCLUSIVE_RECEPTORS -> setOf(key)
            else -> (s.receptors - TreatmentCatalog.EXCLUSIVE_RECEPTORS) + key
        }
        s.copy(receptors = next)
    }

    /**
     * Switching a treatment off also clears its date, so an unchecked treatment never sends a
     * leftover date. Switching it back on keeps whatever date was there.
     */
    fun setSurgery(v: Boolean)      = _uiState.update { it.copy(surgery = v, surgeryAt = if (v) it.surgeryAt else null) }
    fun setSurgeryAt(v: String)     = _uiState.update { it.copy(surgeryAt = v.takeIf { x -> !x.isBlank() }) }
    fun setChemo(v: Boolean)        = _uiState.update { it.copy(chemo = v, chemoEndedAt = if (v) it.chemoEndedAt else null) }
    fun setChemoEndedAt(v: String)  = _uiState.update { it.copy(chemoEndedAt = v.takeIf { x -> !x.isBlank() }) }
    fun setRadio(v: Boolean)        = _uiState.update { it.copy(radio = v, radioEndedAt = if (v) it.radioEndedAt else null, radioRegion = if (v) it.radioRegion else null) }
    fun setRadioEndedAt(v: String)  = _uiState.update { it.copy(radioEndedAt = v.takeIf { x -> !x.isBlank() }) }
    fun setRadioRegion(v: String)   = _uiState.update { it.copy(radioRegion = v.takeIf { x -> !x.isBlank() }) }

    fun clearMessages() = _uiState.update { it.copy(error = null, success = null) }

    fun save() {
        // The request is built from this snapshot, so edits made while the save is running are not
        // sent.
        val s = _uiState.value
        // A validation failure only sets error and returns before any network call, leaving
        // isSaving untouched.
        if (s.surgery && s.surgeryAt.isNullOrBlank()) {
            _uiState.update { it.copy(error = "Isi waktu pembedahan.") }; return
        }
        if (s.chemo && s.chemoEndedAt.isNullOrBlank()) {
            _uiState.update { it.copy(error = "Isi waktu kemoterapi berakhir.") }; return
        }
        if (s.radio && s.radioEndedAt.isNullOrBlank()) {
            _uiState.update { it.copy(error = "Isi waktu radioterapi selesai.") }; return
        }
        viewModelScope.launch {
            _uiState.update { it.copy(isSaving = true, error = null, success = null) }
            repository.save(
                TreatmentHistoryRequest(
                    diagnosisSide = s.diagnosisSide,
                    diagnosedAt   = s.diagnosedAt,
                    receptors     = s.receptors.toList(),
                    stadium       = s.stadium,
                    surgery       = s.surgery,
                    surgeryAt     = s.surgeryAt,
                    chemo         = s.chemo,
                    chemoEndedAt  = s.chemoEndedAt,
                    radio         = s.radio,
                    radioEndedAt  = s.radioEndedAt,
                    radioRegion   = s.radioRegion
                )
            ).onSuccess {
                // The success message stays in state until clearMessages is called.
                _uiState.update { it.copy(isSaving = false, success = "Riwayat perawatan tersimpan.") }
            }.onFailure { e ->
                _uiState.update { it.copy(isSaving = false, error = e.message ?: "Gagal menyimpan.") }
            }
        }
    }
}
