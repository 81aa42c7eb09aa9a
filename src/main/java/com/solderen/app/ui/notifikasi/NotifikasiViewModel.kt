/*
 * Keeps the notification screen's state in one StateFlow filled from NotificationRepository. The
 * first load starts as soon as the view model is created. Both mark actions reload the whole list
 * on success, so the shown read status comes from the repository, not from local edits. Errors and
 * confirmation messages stay in the state until clearMessages is called.
 */
package com.solderen.app.ui.notifikasi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solderen.app.data.repository.NotificationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class NotifikasiViewModel @Inject constructor(
    private val repository: NotificationRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(NotifikasiUiState())
    val uiState: StateFlow<NotifikasiUiState> = _uiState.asStateFlow()

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            // Success changes only isLoading and the list, so an earlier error stays in place.
            // Failure keeps the previous list.
            repository.getAll()
                .onSuccess { list -> _uiState.update { it.copy(isLoading = false, notifications = list) } }
                .onFailure { e ->
                    _uiState.update { it.copy(isLoading = false, error = e.message ?: "Gagal memuat notifikasi.") }
                }
        }
    }

    fun markAsRead(id: String) {
        viewModelScope.launch {
            repository.markAsRead(id)
                .onSuccess { load() }
                .onFailure { e -> _uiState.update { it.copy(error = e.message ?: "Gagal menandai dibaca.") } }
        }
    }

    fun markAllRead() {
        viewModelScope.launch {
            repository.markAllRead()
                .onSuccess { _uiState.update { it.copy(message = "Semua notifikasi ditandai dibaca.") }; load() }
                .onFailure { e -> _uiState.update { it.copy(error = e.message ?: "Gagal menandai semua dibaca.") } }
        }
    }

    fun clearMessages() {
        _uiState.update { it.copy(error = null, message = null) }
    }
}
