/*
 * Drives login, registration and logout in MainActivity against the stub backend, then checks both
 * the screens and what the stub holds (users, tokens). The restart helper closes the rule's
 * activity and launches a new one, so a test can check whether a session outlives the process's
 * UI.
 */
package com.solderen.app

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AuthTest : AppTest() {

    /** Ends the app and launches it anew (no saved state, fresh ViewModels), as a restart of the phone app does. */
    private fun restart(then: () -> Unit) {
        // The rule's activity is closed first, so only the newly launched one is alive while
        // then() runs; use closes that one afterwards.
        rule.activityRule.scenario.close()
        ActivityScenario.launch(MainActivity::class.java).use { then() }
    }

    @Test
    fun loginReachesHomeAndSessionSurvivesRestart() {
        login()
        waitFor("Siti", substring = true)
        // The name must appear again after the relaunch with no second login, which only holds if
        // the session is kept outside the closed activity.
        restart { waitFor("Siti", substring = true) }
    }

    @Test
    fun wrongPasswordShowsServerMessage() {
        login(password = "salahsekali")
        waitFor("Email atau password salah.")
        // The Masuk button still being on screen shows the app stayed on the login page after the
        // refusal.
        rule.onNodeWithText("Masuk").assertIsDisplayed()
    }

    @Test
    fun registerLogsTheNewAccountIn() {
        waitFor("Email")
        rule.onNodeWithText("Belum punya akun? Daftar di sini").performClick()
        waitFor("Nama lengkap")
        rule.onNodeWithText("Nama lengkap").performTextInput("Rahma Putri")
        rule.onNodeWithText("Email").performTextInput("rahma@contoh.id")
        rule.onNodeWithText("Password").performTextInput("rahasia123")
        rule.onNodeWithText("Daftar").performScrollTo().performClick()
        waitFor("Beranda")
        waitFor("Rahma", substring = true)
        // single fails unless exactly one stored user has this email, and that account must carry
        // the role pasien.
        assertEquals("pasien", stub.users.single { it.email == "rahma@contoh.id" }.role)
    }

    @Test
    fun logoutFromLainnyaRevokesTheSession() {
        openLainnya("Keluar")
        waitFor("Masuk")
        // Logging out must remove the token on the stub, not only in the app.
        assertTrue(stub.tokens.isEmpty())
        // After the relaunch the login screen shows, so no session remains on the device either.
        restart { waitFor("Masuk") }
    }
}
