/*
 * Holds one patient's care notes, the note draft and the busy and error flags in a single
 * StateFlow. Notes load once in init. Each write goes to NakesRepository, which returns a Result
 * that is folded back into the state. send prepends the created note, while selesai and hapus
 * share act and differ only in how the returned value reshapes the list.
 */
package com.solderen.app.ui.nakes

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solderen.app.data.model.CareNote
import com.solderen.app.data.repository.NakesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Catatan asuhan satu pasien (id dari argumen navigasi "patientId"). */
@HiltViewModel
class CatatanViewModel @Inject constructor(
    private val repository: NakesRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * If the navigation argument is missing, patientId falls back to 0, and every repository call
     * in this class then uses 0.
     */
    private val patientId: Int = savedStateHandle["patientId"] ?: 0

    /**
     * The UI only sees the read-only view below; all changes go through update on this flow.
     */
    private val _uiState = MutableStateFlow(CatatanUiState())
    val uiState: StateFlow<CatatanUiState> = _uiState.asStateFlow()

    init { load() }

    fun load() {
        viewModelScope.launch {
            // Clears error but keeps notes, so a reload keeps the old list in state until new data
            // arrives.
            _uiState.update { it.copy(isLoading = true, error = null) }
            // On failure, the exception message is shown, or a fixed fallback when the message is
            // null.
            repository.catatanList(patientId).fold(
                onSuccess = { n -> _uiState.update { it.copy(isLoading = false, notes = n) } },
                onFailure = { e -> _uiState.update { it.copy(isLoading = false, error = e.message ?: "Gagal memuat catatan.") } },
            )
        }
    }

    /**
     * Updates the draft text only.
     */
    fun setDraft(text: String) = _uiState.update { it.copy(draft = text) }

    /**
     * Updates only the follow-up flag that send will pass to the repository.
     */
    fun setNeedsFollowup(value: Boolean) = _uiState.update { it.copy(needsFollowup = value) }

    fun send() {
        // A snapshot of the state taken before sending. The note text comes from this snapshot, so
        // edits made while the request runs are not part of this note.
        val s = _uiState.value
        // A blank draft is ignored, and so is a call while a send is still running.
        if (s.draft.isBlank() || s.isSending) return
        // isSending is set synchronously before the coroutine starts, so a second call right after
        // sees it and returns.
        _uiState.update { it.copy(isSending = true, actionError = null) }
        viewModelScope.launch {
            // The draft is trimmed before saving. On success the new note goes to the front of the
            // list and the draft and flag are reset, and on failure the draft is kept for another
            // try.
            repository.catatanTambah(patientId, s.draft.trim(), s.needsFollowup).fold(
                onSuccess = { n -> _uiState.update { it.copy(isSending = false, notes = listOf(n) + it.notes, draft = "", needsFollowup = false) } },
                onFailure = { e -> _uiState.update { it.copy(isSending = false, actionError = e.message ?: "Gagal menyimpan catatan.") } },
            )
        }
    }

    /**
     * For example, selesai(7) maps the list and replaces the note with id 7 by the note the
     * repository returned, keeping its position.
     */
    fun selesai(id: Int) = act({ repository.catatanSelesai(id) }) { n -> map { if (it.id == id) n else it } }

    /**
     * The success value is not used. The note with that id is filtered out only after the call
     * succeeds.
     */
    fun hapus(id: Int) = act({ repository.catatanHapus(id) }) { filterNot { it.id == id } }

    /**
     * apply runs as an extension on the notes list inside update, with the call's result as its
     * argument. That way it works on the latest list even if the list changed while the call was
     * running.
     */
    private fun <T> act(call: suspend () -> Result<T>, apply: List<CareNote>.(T) -> List<CareNote>) {
        // Clears the previous action error before starting, so a stale message does not stay on
        // screen during the new call.
        _uiState.update { it.copy(actionError = null) }
        viewModelScope.launch {
            call().fold(
                onSuccess = { r -> _uiState.update { it.copy(notes = it.notes.apply(r)) } },
                onFailure = { e -> _uiState.update { it.copy(actionError = e.message ?: "Aksi gagal, coba lagi.") } },
            )
        }
    }
}
