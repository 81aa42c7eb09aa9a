/*
 * Keeps the patient-list screen state and lets a nurse take or release a patient assignment. Reads
 * go through `load`, which calls the repository method for the role. It shares `searchJob` with
 * the query debounce, so only the newest request can write results. Assignment changes are blocked
 * while `busyId` is set. On success they patch just the matching patient's `nurse`. Failures are
 * put in `message` until `consumeMessage` clears it.
 */
package com.solderen.app.ui.nakes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import com.solderen.app.data.model.Pasien
import com.solderen.app.data.repository.AuthRepository
import com.solderen.app.data.repository.NakesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Daftar penyintas + (untuk Perawat) aksi Ambil/Lepas penugasan. */
@HiltViewModel
class DaftarPasienViewModel @Inject constructor(
    private val repository: NakesRepository,
    private val authRepository: AuthRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /** Peran dari argumen navigasi ("perawat" | "kader" | "dokter"); menentukan endpoint. */
    private val role: String = savedStateHandle["role"] ?: "dokter"

    private val _uiState = MutableStateFlow(DaftarPasienUiState(role = role))
    val uiState: StateFlow<DaftarPasienUiState> = _uiState.asStateFlow()
    private var searchJob: Job? = null

    init {
        // Identitas pengguna yang login.
        viewModelScope.launch {
            // `first()` reads the current user once and does not follow later changes; `myId`
            // becomes null when no user is present.
            val me = authRepository.userFlow.first()
            _uiState.update { it.copy(myId = me?.id) }
        }
        load()
    }

    fun consumeMessage() { _uiState.update { it.copy(message = null) } }

    fun ambil(p: Pasien) = changeAssignment(p) { repository.perawatAmbil(p.id) }

    fun lepas(p: Pasien) = changeAssignment(p) { repository.perawatLepas(p.id) }

    private fun changeAssignment(p: Pasien, call: suspend () -> Result<Pasien>) {
        // Only one assignment change runs at a time; a second tap while `busyId` is set is
        // ignored.
        if (_uiState.value.busyId != null) return
        viewModelScope.launch {
            _uiState.update { it.copy(busyId = p.id) }
            // On success only `nurse` is copied from the returned patient into the row with the
            // same id; other rows and fields keep their local values.
            call()
                .onSuccess { updated ->
                    _uiState.update { s ->
                        s.copy(
                            patients = s.patients.map { c -> if (c.id == p.id) c.copy(nurse = updated.nurse) else c },
                            busyId = null,
                        )
                    }
                }
                .onFailure { e -> _uiState.update { it.copy(busyId = null, message = e.message ?: "Gagal memperbarui penugasan.") } }
        }
    }

    fun onQueryChange(q: String) {
        _uiState.update { it.copy(query = q) }
        searchJob?.cancel()
        // Debounce: typing "a", "ab", "abc" within 350 ms each cancels the previous wait, so only
        // "abc" is loaded.
        searchJob = viewModelScope.launch { delay(350); load() }
    }

    fun retry() = load()

    private fun load() {
        // A blank query such as "  " is sent as null.
        val q = _uiState.value.query.takeIf { it.isNotBlank() }
        // A newer load cancels the one still running, so its late answer is dropped.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            // Endpoint mengikuti peran.
            val result = when (role) {
                "perawat" -> repository.perawatPasien(q)
                "kader" -> repository.kaderPasien(q)
                else -> repository.dokterPasien(q)
            }
            // `ensureActive` throws if this load was superseded, so its result never reaches the
            // state.
            result.also { ensureActive() }
                .onSuccess { page -> _uiState.update { it.copy(isLoading = false, patients = page) } }
                .onFailure { e -> _uiState.update { it.copy(isLoading = false, error = e.message ?: "Gagal memuat daftar penyintas.") } }
        }
    }
}
