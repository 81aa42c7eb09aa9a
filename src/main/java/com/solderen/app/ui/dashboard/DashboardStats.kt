package com.solderen.app.ui.dashboard

import com.solderen.app.data.model.Appointment
import com.solderen.app.data.model.Medication
import com.solderen.app.data.model.MoodLog
import com.solderen.app.data.model.Quote
import com.solderen.app.data.model.SymptomLog
import com.solderen.app.data.model.SymptomTrendPoint

/**
 * Aggregated dashboard data.
 */
data class DashboardStats(
    val lastPainLevel: Int? = null,
    val activeMedications: Int = 0,
    val upcomingAppointments: Int = 0,
    val unreadNotifications: Int = 0,
    val recentSymptomLogs: List<SymptomLog> = emptyList(),
    /** Pain trend points. */
    val trend: List<SymptomTrendPoint> = emptyList(),
    /** Next upcoming appointments. */
    val upcomingAppointmentsList: List<Appointment> = emptyList(),
    /** Active prescriptions. */
    val activeMedicationsList: List<Medication> = emptyList(),
    /** Medications with reminders for today. */
    val todayReminders: List<Medication> = emptyList(),
    /** Label of the current reminder. */
    val reminderNow: String = "",
    /** Today's mood entry, null if none. */
    val todayMood: MoodLog? = null,
    /** Mood logs for the history chart. */
    val moodHistory: List<MoodLog> = emptyList(),
    /** Motivational quote. */
    val quote: Quote? = null,
    /** True while a mood submission is in progress. */
    val moodSubmitting: Boolean = false,
    /** Why the last mood submission failed, null if it was saved. */
    val moodError: String? = null,
)
