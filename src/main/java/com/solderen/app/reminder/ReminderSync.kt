/*
 * Reconciles alarms with current medications and appointments: each sync filters schedulable
 * items, cancels stored ids no longer present, schedules every remaining item, then saves the new
 * id set to ReminderPrefs for the next diff.
 */
package com.solderen.app.reminder

import com.solderen.app.data.model.Appointment
import com.solderen.app.data.model.Medication
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Programa o cancela las alarmas según los datos actuales y guarda
 * los ids programados en ReminderPrefs.
 */
@Singleton
class ReminderSync @Inject constructor(
    private val scheduler: AlarmScheduler,
    private val prefs: ReminderPrefs,
) {

    suspend fun syncMedications(meds: List<Medication>) {
        // A schedule like "08:30" passes but "8:30" fails the two-digit regex; this filter is what
        // keeps the !! below from ever meeting null.
        val active = meds.filter { it.active && !it.schedule.isNullOrBlank() && it.schedule.matches(HHMM_REGEX) }
        val newIds = active.map { it.id }.toSet()
        val oldIds = prefs.medIds()

        (oldIds - newIds).forEach { scheduler.cancelMed(it) }
        // Every active item is scheduled again, including ones already in oldIds.
        active.forEach { scheduler.scheduleMed(it.id, it.name, it.dosage, it.schedule!!) }

        prefs.saveMedIds(newIds)
    }

    suspend fun syncAppointments(appointments: List<Appointment>) {
        val upcoming = appointments.filter {
            it.isUpcoming && it.status != "cancelled" && it.scheduledAt.isNotBlank()
        }
        val newIds = upcoming.map { it.id }.toSet()
        val oldIds = prefs.apptIds()

        (oldIds - newIds).forEach { scheduler.cancelAppointment(it) }
        upcoming.forEach { appt ->
            scheduler.scheduleAppointment(
                apptId      = appt.id,
                apptType    = appt.typeLabel.ifBlank { appt.type },
                location    = appt.location,
                scheduledAt = appt.scheduledAt,
            )
        }
        prefs.saveApptIds(newIds)
    }

    private companion object {
        private val HHMM_REGEX = Regex("^\\d{2}:\\d{2}$")
    }
}
