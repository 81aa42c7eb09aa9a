/*
 * Builds the dashboard screen state by loading the user and then starting eight loaders in
 * parallel, one each for medications, reminders, appointments, symptom logs, trend, unread
 * notifications, mood and quote. The results are combined into one Success snapshot published
 * through a StateFlow. Mood submission and logout act on the same view model scope, and mood
 * updates patch the snapshot that is current when they finish.
 */
package com.solderen.app.ui.dashboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solderen.app.data.api.AppointmentApi
import com.solderen.app.data.api.MedicationApi
import com.solderen.app.data.api.NotificationApi
import com.solderen.app.data.api.SymptomLogApi
import com.solderen.app.data.repository.AuthRepository
import com.solderen.app.data.repository.MoodRepository
import com.solderen.app.data.repository.QuoteRepository
import com.solderen.app.reminder.ReminderSync
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The repositories and APIs marked internal can be reached by code in the same module, such as the
 * loader objects that are handed this instance.
 */
@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    internal val appointmentApi: AppointmentApi,
    internal val medicationApi: MedicationApi,
    internal val symptomLogApi: SymptomLogApi,
    internal val notificationApi: NotificationApi,
    internal val moodRepository: MoodRepository,
    internal val quoteRepository: QuoteRepository,
    private val reminderSync: ReminderSync,
) : ViewModel() {

    /**
     * Starts as Loading, so a collector that arrives before the first load finishes sees a spinner
     * state rather than no value.
     */
    private val _uiState = MutableStateFlow<DashboardUiState>(DashboardUiState.Loading)
    val uiState: StateFlow<DashboardUiState> = _uiState.asStateFlow()

    /**
     * Loading starts at construction, so callers don't need to trigger it. Later calls to
     * loadDashboard each launch a new coroutine.
     */
    init {
        loadDashboard()
    }

    fun loadDashboard() {
        viewModelScope.launch {
            // Resets to Loading on every call, including retries after an Error.
            _uiState.value = DashboardUiState.Loading
            try {
                // Uses the cached user if the flow has one. Otherwise the user is fetched again,
                // and getOrThrow turns a failed fetch into the Error state below.
                val user = authRepository.userFlow.first()
                    ?: authRepository.refreshMe().getOrThrow()

                // Parallel fetches
                val medsDeferred        = async(block = MedsLoader(this@DashboardViewModel))
                // All loaders run as children of this launch, so their requests overlap instead of
                // running one after another.
                val remindersDeferred   = async(block = RemindersLoader(this@DashboardViewModel))
                val apptDeferred        = async(block = ApptLoader(this@DashboardViewModel))
                val symptomLogsDeferred = async(block = SymptomLogsLoader(this@DashboardViewModel))
                val trendDeferred       = async(block = TrendLoader(this@DashboardViewModel))
                val notifCountDeferred  = async(block = NotifCountLoader(this@DashboardViewModel))
                val moodDeferred        = async(block = MoodLoader(this@DashboardViewModel))
                val quoteDeferred       = async(block = QuoteLoader(this@DashboardViewModel))

                // Each result is read with getOrNull, so a failed request becomes an empty list,
                // null or 0, and the dashboard still renders with the remaining data.
                val meds          = medsDeferred.await().getOrNull()?.data ?: emptyList()
                val reminders     = remindersDeferred.await().getOrNull()
                val appointments  = apptDeferred.await().getOrNull()?.data ?: emptyList()
                val logs          = symptomLogsDeferred.await().getOrNull()?.data ?: emptyList()
                val trend         = trendDeferred.await().getOrNull()?.data ?: emptyList()
                val unreadCount   = notifCountDeferred.await().getOrNull()?.count ?: 0
                val moodData      = moodDeferred.await().getOrNull()
                val quote         = quoteDeferred.await().getOrNull()

                // Example: with 8 medications of which 6 are active, the count is 6, and only the
                // first 5 active ones are listed.
                val activeMeds        = meds.filter { it.active }
                // Takes the pain level of the first log entry, or null when there are no logs.
                val latestPainLevel   = logs.firstOrNull()?.painLevel
                val upcomingApptCount = appointments.count { it.isUpcoming }

                // Published before the reminders are synced, so the alarm work below cannot delay
                // or change what the screen shows.
                _uiState.value = DashboardUiState.Success(
                    user  = user,
                    stats = DashboardStats(
                        lastPainLevel        = latestPainLevel,
                        activeMedications    = activeMeds.size,
                        upcomingAppointments = upcomingApptCount,
                        unreadNotifications  = unreadCount,
                        recentSymptomLogs    = logs.take(7),
                        trend                = trend,
                        upcomingAppointmentsList = appointments.filter { it.isUpcoming }.take(3),
                        activeMedicationsList = activeMeds.take(5),
                        todayReminders       = reminders?.reminders ?: emptyList(),
                        reminderNow          = reminders?.now ?: "",
                        todayMood            = moodData?.today,
                        moodHistory          = moodData?.history ?: emptyList(),
                        quote                = quote,
                    ),
                )

                // Schedule proactive alarms — tidak pengaruh UI
                runCatching { reminderSync.syncMedications(meds) }
                // Wrapped in runCatching so that a scheduling failure is dropped and can't replace
                // the Success state with Error.
                runCatching { reminderSync.syncAppointments(appointments) }

            } catch (e: Exception) {
                // Shows the exception's message, or the fixed fallback text when the message is
                // null.
                _uiState.value = DashboardUiState.Error(
                    e.message ?: "Gagal memuat dashboard. Silakan coba lagi.",
                )
            }
        }
    }

    /**
     * Only acts on a loaded dashboard. Calls made while loading or in error are ignored.
     */
    fun submitMood(mood: Int, note: String) {
        val current = _uiState.value
        if (current !is DashboardUiState.Success) return

        viewModelScope.launch {
            // Sets the submitting flag so the UI can show progress while the save runs.
            _uiState.value = current.copy(
                stats = current.stats.copy(moodSubmitting = true),
            )

            // The save result is kept only for its error. The mood is reloaded below whether or
            // not the save succeeded.
            val saved = moodRepository.save(mood, note)

            val moodData = moodRepository.get().getOrNull()
            // Reads the state again rather than reusing current, because a reload may have
            // replaced it during the save. The update is dropped if the state is no longer
            // Success.
            val latest = _uiState.value
            if (latest is DashboardUiState.Success) {
                _uiState.value = latest.copy(
                    stats = latest.stats.copy(
                        todayMood   = moodData?.today,
                        moodHistory = moodData?.history ?: emptyList(),
                        moodSubmitting = false,
                        moodError = saved.exceptionOrNull()?.let { it.message ?: "Gagal menyimpan mood." },
                    ),
                )
            }
        }
    }

    /**
     * onComplete runs only after logout has returned, inside the view model scope.
     */
    fun logout(onComplete: () -> Unit) {
        viewModelScope.launch {
            authRepository.logout()
            onComplete()
        }
    }
}
