/*
 * Models the authentication screen as exactly one of idle, loading, signed-in user or error
 * message.
 */
package com.solderen.app.ui.auth

import com.solderen.app.data.model.User

sealed interface AuthUiState {
    data object Idle : AuthUiState
    data object Loading : AuthUiState
    data class Success(val user: User) : AuthUiState
    data class Error(val message: String) : AuthUiState
}
