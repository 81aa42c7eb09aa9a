/*
 * Checks the appointment tabs and the notification list against data planted in the stub. The time
 * test converts the stub's stored appointment time to Jakarta time to build the expected text, so
 * it holds in any JVM time zone. The notification test follows the home's unread count through
 * tapping one notification and marking all as read.
 */
package com.solderen.app

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.junit.Test

/** Appointments (jadwal) and notifications (notifikasi) against the stub. */
class JadwalNotifikasiTest : AppTest() {

    /**
     * Waits up to 10 s until the matcher's presence equals shown, so one helper covers both
     * appearing and disappearing.
     */
    private fun waitUntilShown(matcher: SemanticsMatcher, shown: Boolean = true) =
        rule.waitUntil(10_000) { rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() == shown }

    @Test
    fun upcomingTabShowsOnlyFutureAppointments() {
        login()
        waitFor("Halo, Siti Aminah")
        rule.onNodeWithText("Lainnya").performClick()
        waitFor("Jadwal Kontrol")
        rule.onNodeWithText("Jadwal Kontrol").performClick()
        waitFor("Kemoterapi")
        // The stub sends times in UTC; they are shown in WIB.
        val at = stub.appointments.first { it.type == "kemoterapi" }.scheduledAt.atZone(ZoneId.systemDefault())
        // scheduledAt is read in the JVM's default zone and moved to Asia/Jakarta (UTC+7), e.g.
        // 02:00 in a UTC default becomes 09:00 WIB.
        waitFor(at.withZoneSameInstant(ZoneId.of("Asia/Jakarta")).format(DateTimeFormatter.ofPattern("HH:mm")) + " WIB", substring = true)
        // The upcoming tab must not show any appointment with status Selesai.
        rule.onNodeWithText("Selesai").assertDoesNotExist()
        rule.onNodeWithText("Riwayat").performClick()
        // The history tab lists past appointments with both the Selesai and the Terjadwal status.
        waitFor("Selesai")
        waitFor("Terjadwal")
        stub.tokens.clear() // the session ends on the server: the load fails, and the screen says so
        rule.onNodeWithText("Mendatang").performClick()
        waitFor("HTTP 401", substring = true)
    }

    @Test
    fun chatNotificationIsReadByTapAndMarkAllClearsHomeCount() {
        val title = "Pesan baru dari dr. Budi Santoso"
        stub.notify(1, "chat", title, "Bagaimana kabar Ibu hari ini?")
        login()
        // The chat message and the reminder of the appointment in 3 days; the one in 10 days has none yet.
        val homeCount = { n: Int -> hasText("Notifikasi baru") and hasText("$n") }
        // The home must first report 2 unread: the chat notification and the 3-day reminder.
        waitUntilShown(homeCount(2))
        rule.onNodeWithText("Notifikasi baru").performScrollTo().performClick()

        // Before the tap, the chat notification must be marked as unread.
        waitUntilShown(hasText(title) and hasContentDescription("Belum dibaca"))
        rule.onNodeWithText(title).performClick()
        waitUntilShown(hasText(title) and hasContentDescription("Sudah dibaca"))
        // The tap must also mark it read on the stub, not just on screen.
        check(stub.notifications.single { it.title == title }.read)
        // At least one other notification is still unread afterwards.
        waitUntilShown(hasContentDescription("Belum dibaca"))

        // Marking all as read must leave no unread marker on the screen.
        rule.onNodeWithContentDescription("Tandai semua dibaca").performClick()
        waitUntilShown(hasContentDescription("Belum dibaca"), shown = false)
        rule.onNodeWithContentDescription("Kembali").performClick()
        // The home count must fall to 0 after going back.
        waitUntilShown(homeCount(0))
    }
}
