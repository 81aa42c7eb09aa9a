/*
 * Loads the chat contact list from ChatRepository as soon as the view model is created and exposes
 * it as a read-only StateFlow of ChatListUiState for the screen to collect.
 */
package com.solderen.app.ui.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solderen.app.data.model.ChatContact
import com.solderen.app.data.repository.ChatRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * isLoading defaults to true, so a default-constructed state means loading, with no contacts and
 * no error.
 */
data class ChatListUiState(
    val contacts: List<ChatContact> = emptyList(),
    val isLoading: Boolean = true,
    val error: String? = null,
)

/** Daftar kontak chat: tim perawatan (pasien) atau pasien (nakes). */
@HiltViewModel
class ChatListViewModel @Inject constructor(
    private val repository: ChatRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(ChatListUiState())
    val uiState: StateFlow<ChatListUiState> = _uiState.asStateFlow()

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            // Resets to the default loading state first, so a retry clears old contacts and any
            // previous error before the result arrives. A failure whose message is null falls back
            // to the fixed text.
            _uiState.value = ChatListUiState()
            _uiState.value = repository.getContacts().fold(
                onSuccess = { ChatListUiState(contacts = it, isLoading = false) },
                onFailure = { ChatListUiState(isLoading = false, error = it.message ?: "Gagal memuat kontak.") }
            )
        }
    }
}
