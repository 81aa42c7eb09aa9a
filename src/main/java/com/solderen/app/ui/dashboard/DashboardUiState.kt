/*
 * Represents the Dashboard screen as exactly one of three states: loading, loaded with a user and
 * stats, or failed with a message.
 */
package com.solderen.app.ui.dashboard

import com.solderen.app.data.model.User

/**
 * UI state for the Dashboard screen.
 */
sealed interface DashboardUiState {
    data object Loading : DashboardUiState
    data class Success(
        val user: User,
        val stats: DashboardStats
    ) : DashboardUiState
    data class Error(val message: String) : DashboardUiState
}
