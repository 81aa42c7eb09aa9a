/*
 * Loads the current user and then that user's role dashboard, publishing each step as a
 * NakesUiState through uiState. load runs once on creation and can be called again to retry. Each
 * run resets to Loading and refreshes the user, falling back to the cached userFlow value.
 * Unverified users stop at PendingVerification; only dokter, perawat and kader reach a repository
 * call. logout clears the session before running the caller's callback.
 */
package com.solderen.app.ui.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.solderen.app.data.repository.AuthRepository
import com.solderen.app.data.repository.NakesRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * ViewModel khusus layar dashboard nakes (dokter / perawat / kader).
 */
@HiltViewModel
class NakesDashboardViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val nakesRepository: NakesRepository
) : ViewModel() {

    /**
     * Only this class writes states; screens observe the read-only uiState.
     */
    private val _uiState = MutableStateFlow<NakesUiState>(NakesUiState.Loading)
    val uiState: StateFlow<NakesUiState> = _uiState.asStateFlow()

    init {
        load()
    }

    fun load() {
        viewModelScope.launch {
            // Resetting here lets a retry after Error show progress again.
            _uiState.value = NakesUiState.Loading

            try {
                // Ambil user terbaru dari backend; fallback ke cache lokal bila gagal.
                val user = authRepository.refreshMe().getOrElse { error ->
                    authRepository.userFlow.first() ?: throw error
                }

                // Gerbang verifikasi: role belum terverifikasi → layar menunggu verifikasi.
                if (!user.roleVerified) {
                    _uiState.value = NakesUiState.PendingVerification(user)
                    // Ends only this coroutine, so no dashboard is requested for unverified users.
                    return@launch
                }

                // Verified & role nakes → susun layar yang sesuai role.
                val state = when (user.role) {
                    "dokter" -> nakesRepository.dokterDashboard().fold(
                        onSuccess = { NakesUiState.Dokter(user, it) },
                        onFailure = { NakesUiState.Error(it.message ?: "Gagal memuat dashboard dokter.") }
                    )
                    "perawat" -> nakesRepository.perawatDashboard().fold(
                        onSuccess = { NakesUiState.Perawat(user, it) },
                        onFailure = { NakesUiState.Error(it.message ?: "Gagal memuat dashboard perawat.") }
                    )
                    "kader" -> nakesRepository.kaderDashboard().fold(
                        onSuccess = { NakesUiState.Kader(user, it) },
                        onFailure = { NakesUiState.Error(it.message ?: "Gagal memuat dashboard kader.") }
                    )
                    else -> NakesUiState.Error("Role tidak dikenali: ${user.role}.")
                }
                // One assignment after the when, so observers never see an intermediate value
                // between Loading and the result.
                _uiState.value = state
            } catch (e: Exception) {
                // Reached when refreshMe fails and no cached user exists, or on any other
                // exception; a generic message covers exceptions without one.
                _uiState.value = NakesUiState.Error(e.message ?: "Gagal memuat dashboard. Silakan coba lagi.")
            }
        }
    }

    fun logout(onComplete: () -> Unit) {
        viewModelScope.launch {
            authRepository.logout()
            // Runs only after logout returns; if logout throws or the scope is cancelled first,
            // the callback never runs.
            onComplete()
        }
    }
}
