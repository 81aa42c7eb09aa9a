/*
 * Checks that the patient home shows figures that match data planted in the stub before login, and
 * that the mood check-in is stored. call() talks to the stub's HTTP API directly with the token
 * seed, mapped to user 1, so planted data goes through the same API the app uses. Expected counts
 * are read back from the stub's own lists rather than fixed, so they hold whatever the stub seeds.
 * The tab test walks each tab and back to Beranda.
 */
package com.solderen.app

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.solderen.app.data.model.ApiResponse
import com.solderen.app.data.model.Medication
import com.solderen.stub.StubAppointment
import com.solderen.stub.StubLog
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.LocalDateTime
import org.junit.Test

/** The patient home (pasien_dashboard): figures computed from stored data, the mood check-in, the tab bar. */
class DashboardTest : AppTest() {

    /**
     * Sends one request to the stub as token seed, writing json as the body when given, and
     * returns the response text; any status outside 200..299 fails the test.
     */
    private fun call(method: String, path: String, json: String? = null): String =
        (URL(stub.url + path).openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Authorization", "Bearer seed")
            setRequestProperty("Content-Type", "application/json")
            // doOutput must be set before the output stream is opened, and the body is fully
            // written before the status is read.
            if (json != null) { doOutput = true; outputStream.use { it.write(json.toByteArray()) } }
            // Reading responseCode completes the request; the error names method, path and status.
            check(responseCode in 200..299) { "$method $path: $responseCode" }
            inputStream.use { String(it.readBytes()) }
        }

    private fun waitGone(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isEmpty() }

    /**
     * A stat counts as shown when one node's texts include both the label and the value, e.g.
     * Nyeri terakhir with 7.
     */
    private fun waitStat(label: String, value: Any) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(label) and hasText("$value")).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun homeShowsStoredFiguresAndTakesTodaysMood() {
        // Maps token seed to user 1, so call() acts as Siti.
        stub.tokens["seed"] = 1
        call("POST", "medications", """{"name":"Tamoxifen","dosage":"20 mg","schedule":"08:00"}""")
        // Counts active medications from the stub's own answer, which includes the Tamoxifen just
        // added, instead of a fixed number.
        val activeMeds = stub.json.decodeFromString<ApiResponse<List<Medication>>>(call("GET", "medications")).data!!.count { it.active }
        // A log dated today with pain 7 is the latest one, so the home must show 7 as Nyeri
        // terakhir.
        stub.symptomLogs += StubLog(stub.newId(), 1, LocalDate.now(), 7, listOf("Nyeri"), null)
        // Planted one day ahead, so it counts as upcoming.
        stub.appointments += StubAppointment(stub.newId(), 1, 2, "konsultasi", LocalDateTime.now().plusDays(1), "scheduled", "Klinik Paliatif", null)
        stub.notify(1, "info", "Pengingat", "Jangan lupa kontrol.")

        login()
        waitFor("Halo, Siti Aminah")
        waitStat("Nyeri terakhir", 7)
        waitStat("Obat aktif", activeMeds)
        // Expected counts come from the stub's lists, so the home must agree with the stored data.
        waitStat("Jadwal mendatang", stub.appointments.count { it.patientId == 1 && it.isUpcoming })
        waitStat("Notifikasi baru", stub.notifications.count { it.userId == 1 && !it.read })
        waitFor("Klinik Paliatif", substring = true)
        waitFor("Tamoxifen", substring = true)

        // The emoji may lie below the fold, so it is scrolled into view before the tap.
        rule.onNodeWithText("😄").performScrollTo().performClick()
        waitFor("Mood hari ini: 😄 Senang")
        // single fails unless user 1 has exactly one stored mood, and it must be 5 for 😄.
        check(stub.moods.single { it.userId == 1 }.mood == 5)
        stub.tokens.clear() // the session ends on the server: the next mood is not saved, and the home says so
        rule.onNodeWithText("😢").performScrollTo().performClick()
        // The home must show the refusal with its HTTP status.
        waitFor("HTTP 401", substring = true)
    }

    @Test
    fun tabBarMovesBetweenTheFiveTabs() {
        login()
        waitFor("Halo, Siti Aminah")
        // Each tab must replace the home, so the greeting goes away, and Beranda must bring it
        // back.
        for (tab in listOf("Jurnal", "Obat", "Forum", "Lainnya")) {
            rule.onNodeWithText(tab).performClick()
            waitGone("Halo, Siti Aminah")
            rule.onNodeWithText("Beranda").performClick()
            waitFor("Halo, Siti Aminah")
        }
    }
}
