/*
 * Drives login and registration through one StateFlow that the auth screens observe. Each call
 * first checks the required fields and goes straight to Error if one is blank. Otherwise send
 * moves the state to Loading and then to Success with the user, or to Error with the failure's
 * message.
 */
package com.solderen.app.ui.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solderen.app.data.model.User
import com.solderen.app.data.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow<AuthUiState>(AuthUiState.Idle)
    val uiState: StateFlow<AuthUiState> = _uiState.asStateFlow()

    fun login(email: String, password: String) {
        if (email.isBlank() || password.isBlank()) {
            _uiState.value = AuthUiState.Error("Email dan password wajib diisi.")
            return
        }
        // Only the email is trimmed; the password is sent exactly as typed.
        send { authRepository.login(email.trim(), password) }
    }

    fun register(name: String, email: String, password: String, role: String) {
        // role is not checked here and is passed on as given.
        if (name.isBlank() || email.isBlank() || password.isBlank()) {
            _uiState.value = AuthUiState.Error("Nama, email, dan password wajib diisi.")
            return
        }
        send { authRepository.register(name.trim(), email.trim(), password, role) }
    }

    private fun send(request: suspend () -> Result<User>) {
        viewModelScope.launch {
            _uiState.value = AuthUiState.Loading
            // A failure without a message shows the generic connection text.
            _uiState.value = request().fold(
                onSuccess = { AuthUiState.Success(it) },
                onFailure = { AuthUiState.Error(it.message ?: "Gagal terhubung ke server.") }
            )
        }
    }
}
