/*
 * Takes one medication through its reminder cycle. Saving must schedule a daily repeating alarm at
 * the typed local time, firing it must post the reminder notification, and marking it taken and
 * then deleting it must update the list and cancel that alarm. Robolectric's shadow AlarmManager
 * and NotificationManager let the test inspect alarms and fire them at once.
 */
package com.solderen.app

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import java.util.TimeZone
import org.junit.After
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Medications (obat) and their daily reminder alarm, against the stub. */
@Config(qualifiers = "h1400dp") // the form and the list on one screen
class ObatTest : AppTest() {
    /**
     * The default time zone is process-wide, so it is saved here and restored after each test.
     */
    private val zone = TimeZone.getDefault()

    @After
    fun zoneBack() = TimeZone.setDefault(zone)

    @Test
    fun medicationGetsDailyReminderIsMarkedTakenAndDeleted() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta")) // a phone in WIB; the stub sends times in UTC
        val alarms = shadowOf(rule.activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val notifications = shadowOf(rule.activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        login()
        waitFor("Beranda")
        rule.onNodeWithText("Obat").performClick()
        waitFor("Belum ada obat.")
        rule.onNodeWithText("Simpan Obat").performClick()
        waitFor("Nama obat wajib diisi.")

        rule.onNodeWithText("Nama obat").performTextInput("Tamoxifen")
        rule.onNodeWithText("Dosis").performTextInput("20 mg")
        rule.onNodeWithText("Jadwal (HH:mm)").performTextInput("08:00")
        rule.mainClock.autoAdvance = false // the server answers before the next frame is drawn
        rule.onNodeWithText("Simpan Obat").performClick()
        // Each poll drains the main looper so the save's callbacks run while frames are held back.
        rule.waitUntil(10_000) { ShadowLooper.idleMainLooper(); alarms.scheduledAlarms.any { it.interval == AlarmManager.INTERVAL_DAY } }
        rule.mainClock.autoAdvance = true
        waitFor("20 mg · Pukul 08:00")
        // The form has reset once no text field still holds Tamoxifen.
        rule.waitUntil(5_000) { rule.onAllNodes(hasText("Tamoxifen") and hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
        // single fails if two daily alarms were set. The appointment alarms don't repeat daily, as
        // the check at the end shows.
        val alarm = alarms.scheduledAlarms.single { it.interval == AlarmManager.INTERVAL_DAY }
        // Read back in the Jakarta zone, the trigger time must be 08:00, so the typed time was
        // taken as local time.
        check(Instant.ofEpochMilli(alarm.triggerAtTime).atZone(ZoneId.systemDefault()).toLocalTime() == LocalTime.of(8, 0))
        alarms.fireAlarm(alarm)
        ShadowLooper.idleMainLooper()
        val shown = notifications.allNotifications.single().extras
        check(shown.getString(Notification.EXTRA_TITLE) == "Waktunya minum obat" &&
            shown.getString(Notification.EXTRA_TEXT) == "Tamoxifen 20 mg")

        rule.onNodeWithText("Tandai Sudah Diminum").performClick()
        waitFor("Ditandai sudah diminum.")
        waitFor("✓ Sudah diminum hari ini")
        rule.onNodeWithContentDescription("Hapus Tamoxifen").performClick()
        waitFor("Obat dihapus.")
        waitFor("Belum ada obat.")
        rule.waitUntil(10_000) { alarms.scheduledAlarms.none { it.interval == AlarmManager.INTERVAL_DAY } }
        // The home screen has set one alarm an hour before each upcoming appointment.
        check(alarms.scheduledAlarms.map { it.triggerAtTime }.toSet() == stub.appointments.filter { it.patientId == 1 && it.isUpcoming }
            .map { it.scheduledAt.minusHours(1).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() }.toSet())
    }
}
