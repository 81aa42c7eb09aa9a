/*
 * Drives the health-worker screens against the stub and checks both the screen and the stub's
 * stored data. openPatients searches the patient list and waits until an excluded patient is gone,
 * so the single Ambil button found afterwards belongs to the expected patient.
 */
package com.solderen.app

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.solderen.stub.StubUser
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.robolectric.shadows.ShadowLooper

/** Health-worker dashboards, pending verification, and the patient list with the nurse's claim and release. */
class NakesTest : AppTest() {

    /**
     * Polls for up to ten seconds until no node carries the text.
     */
    private fun waitGone(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() }

    private fun openPatients(email: String, search: String, hidden: String) {
        login(email)
        waitFor("Pasien saya")
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Daftar Pasien"))
        rule.onNodeWithText("Daftar Pasien").performClick()
        waitFor(hidden)
        rule.onNodeWithText("Cari nama pasien").performTextInput(search)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the search waits for the typing to pause
        waitGone(hidden)
    }

    @Test
    fun doctorDashboardCountsOnlyHisPatients() {
        // Patients 1 and 7 belong to doctor 2 and this added patient belongs to doctor 5, so
        // doctor 2's count stays 2, not 3.
        stub.users += StubUser(50, "Rahma Putri", "rahma@solderen.id", "rahasia123", "pasien", true, doctorId = 5)
        login("budi@solderen.id")
        waitFor("Pasien saya")
        rule.onNode(hasText("2") and hasAnySibling(hasText("Pasien saya"))).assertExists()
    }

    @Test
    fun unverifiedDoctorWaitsForVerification() {
        login("andi@solderen.id")
        waitFor("Menunggu verifikasi")
    }

    @Test
    fun nurseSearchesClaimsAndReleasesAPatient() {
        // Nurse 3 searches here. The search hides patient 1 and leaves patient 7, who has no nurse
        // yet.
        openPatients("rina@solderen.id", "maya", hidden = "Siti Aminah")
        rule.onNodeWithText("Ambil").performClick()
        waitFor("Lepas")
        check(stub.user(7).nurseId == 3)
        rule.onNodeWithText("Lepas").performClick()
        waitFor("Ambil")
        check(stub.user(7).nurseId == null)

        // A late answer to an earlier search does not replace the list of the current one.
        stub.slow = { "q=mayax" in it }
        // Typing x searches "mayax", and the stub delays that answer by a second. Clearing the box
        // then starts a search that is not delayed.
        rule.onNode(hasSetTextAction()).performTextInput("x")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        rule.onNode(hasSetTextAction()).performTextClearance()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // After the delay the stale answer has arrived, yet both patients must still be listed.
        Thread.sleep(1_500)
        waitFor("Siti Aminah")
        waitFor("Maya Sari")
    }

    @Test
    fun nurseCannotClaimAnotherNursesPatient() {
        // Nurse 6 tries to claim patient 1, whose nurse is nurse 3. The refusal names that nurse,
        // and the stub keeps nurse 3.
        openPatients("tono@solderen.id", "siti", hidden = "Maya Sari")
        rule.onNodeWithText("Ambil").performClick()
        waitFor("Pasien ini sudah ditangani Ners Rina.")
        check(stub.user(1).nurseId == 3)
    }
}
