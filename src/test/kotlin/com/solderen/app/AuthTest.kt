package com.solderen.app

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AuthTest : AppTest() {

    @Test
    fun loginReachesHomeAndSessionSurvivesRestart() {
        login()
        waitFor("Siti", substring = true)
        rule.activityRule.scenario.recreate()
        waitFor("Siti", substring = true)
    }

    @Test
    fun wrongPasswordShowsServerMessage() {
        login(password = "salahsekali")
        waitFor("Email atau password salah.")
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
        rule.onNodeWithText("Daftar").performClick()
        waitFor("Beranda")
        waitFor("Rahma", substring = true)
        assertEquals("pasien", stub.users.single { it.email == "rahma@contoh.id" }.role)
    }

    @Test
    fun logoutFromLainnyaRevokesTheSession() {
        login()
        waitFor("Siti", substring = true)
        rule.onNodeWithText("Lainnya").performClick()
        waitFor("Keluar")
        rule.onNodeWithText("Keluar").performClick()
        waitFor("Masuk")
        assertTrue(stub.tokens.isEmpty())
        rule.activityRule.scenario.recreate()
        waitFor("Masuk")
    }
}
