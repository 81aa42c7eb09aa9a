/*
 * Logs in as the doctor and checks the attention list and care notes against data planted in the
 * stub. Symptom logs added before login drive a patient's level in the list. stub.slow makes
 * matching requests answer late, which lets a test check that a stale response does not replace a
 * newer filter's list. The note test walks a note through create, follow-up done and delete, and
 * checks the notification stored for the care team.
 */
package com.solderen.app

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.solderen.stub.StubLog
import java.time.LocalDate
import org.junit.Test

/** Health workers: patients needing attention (perhatian/{role}) and a patient's care notes (catatan/{patientId}). */
class CatatanTest : AppTest() {

    /**
     * Waits up to 10 s until no node has exactly this text; used where a list must lose an entry.
     */
    private fun waitGone(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() }

    /** Logs in as the doctor and opens the attention list from the dashboard. */
    private fun openPerhatian() {
        login("budi@solderen.id")
        waitFor("Pasien saya")
        // The dashboard scrolls and the card may lie below the fold, so it is scrolled into view
        // before the click.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Perlu Perhatian"))
        rule.onNodeWithText("Perlu Perhatian").performClick()
        waitFor("Tren nyeri", substring = true)
        // Lets the list settle before a test touches the level chips.
        rule.waitForIdle()
    }

    @Test
    fun highPainPatientIsListedAsHighAndTheLevelFilterNarrowsTheList() {
        // Two pain logs for user 1 (8 yesterday, 9 today) make Siti Aminah a high case; the list
        // shows the latest value, 9/10.
        stub.symptomLogs += StubLog(stub.newId(), 1, LocalDate.now().minusDays(1), 8, listOf("Nyeri"), null)
        stub.symptomLogs += StubLog(stub.newId(), 1, LocalDate.now(), 9, listOf("Nyeri"), null)
        openPerhatian()
        waitFor("• Nyeri berat (9/10)")
        waitFor("Tinggi · skor", substring = true)
        waitFor("Maya Sari")

        // "Tinggi" is answered late; "Sedang", chosen meanwhile, keeps its list.
        stub.slow = { "level=high" in it }
        rule.onNodeWithText("Tinggi").performClick()
        rule.onNodeWithText("Sedang").performClick()
        // Real-time pause that gives the delayed Tinggi answer time to arrive before the checks
        // below.
        Thread.sleep(1_500)
        // Siti Aminah, the high case, must be absent: the late Tinggi answer must not replace the
        // Sedang list chosen after it.
        waitGone("Siti Aminah")
        waitFor("Maya Sari")
    }

    @Test
    fun doctorAddsAFollowUpNoteMarksItDoneAndDeletesIt() {
        openPerhatian()
        rule.onNodeWithText("Siti Aminah").performClick()
        waitFor("Belum ada catatan untuk pasien ini.")

        // The one toggleable node in the note form marks the note as needing follow-up, as the
        // Perlu tindak lanjut label below confirms.
        rule.onNode(isToggleable()).performClick()
        rule.onNode(hasSetTextAction()).performTextInput("Nyeri naik, jadwalkan kontrol.")
        rule.onNodeWithContentDescription("Kirim").performClick()
        waitFor("Nyeri naik, jadwalkan kontrol.")
        waitFor("Perlu tindak lanjut")
        // Posting the note must store a notification of type catatan for user 3.
        check(stub.notifications.any { it.userId == 3 && it.type == "catatan" }) { "the nurse of the care team is notified" }

        // Closing the follow-up changes the note's label to the done form.
        rule.onNodeWithText("Tandai selesai").performClick()
        waitFor("Tindak lanjut selesai ✓")
        // Deleting the only note brings back the empty-list message.
        rule.onNodeWithContentDescription("Hapus catatan").performClick()
        waitFor("Belum ada catatan untuk pasien ini.")
    }
}
