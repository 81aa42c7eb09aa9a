/*
 * Models what a dashboard screen can show: loading, an error message, a user awaiting
 * verification, or one of three variants that each pair the user with its own dashboard response
 * type.
 */
package com.solderen.app.ui.dashboard

import com.solderen.app.data.model.DokterDashboardResponse
import com.solderen.app.data.model.KaderDashboardResponse
import com.solderen.app.data.model.PerawatDashboardResponse
import com.solderen.app.data.model.User

sealed interface NakesUiState {
    data object Loading : NakesUiState
    data class Perawat(val user: User, val data: PerawatDashboardResponse) : NakesUiState
    data class Dokter(val user: User, val data: DokterDashboardResponse) : NakesUiState
    data class Kader(val user: User, val data: KaderDashboardResponse) : NakesUiState
    data class Error(val message: String) : NakesUiState
    data class PendingVerification(val user: User) : NakesUiState
}
