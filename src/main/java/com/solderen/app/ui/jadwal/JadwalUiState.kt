/*
 * Holds the schedule screen's state: loaded appointments, the chosen filter, a loading flag and an
 * optional error message.
 */
package com.solderen.app.ui.jadwal

import com.solderen.app.data.model.Appointment

/**
 * Starts with isLoading true and an empty list, so the first frame shows loading until
 * JadwalViewModel's initial load finishes.
 */
data class JadwalUiState(
    val appointments: List<Appointment> = emptyList(),
    val filter: JadwalFilter = JadwalFilter.UPCOMING,
    val isLoading: Boolean = true,
    val error: String? = null,
)
