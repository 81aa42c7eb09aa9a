/*
 * Turns a PDF URL into a state the viewer observes. A blank URL becomes an Error at once. Any
 * other URL moves through Loading to Ready with the downloaded Uri, or to Error. The download runs
 * in viewModelScope, so it is cancelled when the ViewModel is cleared.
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
import kotlinx.coroutines.launch

/**
 * Downloads the module PDF from its URL and hands back a local file `Uri`.
 */
@HiltViewModel
class PdfViewerViewModel @Inject constructor(
    private val repository: ModuleRepository,
) : ViewModel() {

    private val _state = MutableStateFlow<PdfViewerState>(PdfViewerState.Loading)
    val state: StateFlow<PdfViewerState> = _state.asStateFlow()

    fun load(url: String, fileName: String) {
        if (url.isBlank()) {
            _state.value = PdfViewerState.Error("Tautan PDF tidak tersedia.")
            return
        }
        // Resetting to Loading replaces any earlier Ready or Error while a repeated download is
        // still running.
        _state.value = PdfViewerState.Loading
        viewModelScope.launch {
            repository.downloadAttachment(url, fileName)
                .onSuccess { uri -> _state.value = PdfViewerState.Ready(uri) }
                .onFailure { e -> _state.value = PdfViewerState.Error(e.message ?: "Gagal memuat PDF.") }
        }
    }
}
