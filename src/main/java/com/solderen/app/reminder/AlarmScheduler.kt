/*
 * Each alarm is a broadcast PendingIntent keyed by a request code, carrying id, title and text
 * extras for ReminderReceiver. Scheduling again with a code already in use replaces that alarm's
 * extras through FLAG_UPDATE_CURRENT. Cancelling rebuilds a PendingIntent with the same code to
 * match it. Local times are converted with the device's default zone.
 */
package com.solderen.app.reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import javax.inject.Inject
import javax.inject.Singleton

/** Sets the reminder alarms (a daily one per medication, one an hour before each appointment); ReminderReceiver shows them. */
@Singleton
class AlarmScheduler @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    fun scheduleMed(medId: Int, name: String, dosage: String?, time: String) {
        // time must be an ISO local time such as 08:00 or 08:00:00, or LocalTime.parse throws. For
        // example, at 09:00 a time of 08:00 is not after now, so the first alarm falls at 08:00
        // tomorrow; at 07:00 it fires today.
        val today = LocalDate.now().atTime(LocalTime.parse(time))
        val next = if (today.isAfter(LocalDateTime.now())) today else today.plusDays(1)
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, millis(next), AlarmManager.INTERVAL_DAY,
            pendingIntent(medId, "Waktunya minum obat", listOfNotNull(name, dosage).joinToString(" ")))
    }

    /**
     * PendingIntent matching ignores extras, so the null title and text here still find the alarm
     * set with that code.
     */
    fun cancelMed(id: Int) = alarmManager.cancel(pendingIntent(id, null, null))

    fun scheduleAppointment(apptId: Int, apptType: String, location: String?, scheduledAt: String) {
        // A timestamp with an offset is shifted into the device zone. Without one, the first 19
        // characters are read as a local date-time, which drops fractional seconds and any
        // trailing text.
        val at = runCatching { OffsetDateTime.parse(scheduledAt).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime() }
            .getOrElse { LocalDateTime.parse(scheduledAt.take(19)) }
        // For example, an appointment at 10:00 checked at 09:30 would alarm at 09:00, which has
        // already passed, so no alarm is set.
        if (at.minusHours(1).isBefore(LocalDateTime.now())) return
        alarmManager.set(AlarmManager.RTC_WAKEUP, millis(at.minusHours(1)),
            pendingIntent(-apptId, "Jadwal $apptType satu jam lagi", location ?: "Pukul ${at.toLocalTime()}"))
    }

    fun cancelAppointment(id: Int) = alarmManager.cancel(pendingIntent(-id, null, null))

    private fun millis(at: LocalDateTime) = at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    // Medications use their id as request code, appointments the negated id, so both can be cancelled apart.
    private fun pendingIntent(code: Int, title: String?, text: String?): PendingIntent = PendingIntent.getBroadcast(
        context, code,
        Intent(context, ReminderReceiver::class.java).putExtra("id", code).putExtra("title", title).putExtra("text", text),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}
