package com.solderen.app

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Test

class LainnyaTest : AppTest() {

    private fun open(vararg items: String) {
        login()
        waitFor("Siti", substring = true)
        rule.onNodeWithText("Lainnya").performClick()
        items.forEach { waitFor(it); rule.onNodeWithText(it).performClick() }
    }

    /** Opens Edit Profil and waits until its name field holds the user's name. */
    private fun openEdit() {
        open("Profil", "Edit Profil")
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Nama") and hasText("Siti Aminah")).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun type(label: String, text: String) =
        rule.onNodeWithText(label).apply { performTextClearance(); performTextInput(text) }

    @Test
    fun editNameFromProfil() {
        openEdit()
        type("Nama", "Siti Rahayu")
        rule.onNodeWithText("Simpan").performClick()
        waitFor("Keluar Akun")
        rule.onNodeWithText("Siti Rahayu").assertExists()
        assertEquals("Siti Rahayu", stub.user(1).name)
    }

    @Test
    fun passwordConfirmationMustMatch() {
        openEdit()
        type("Password baru", "rahasia999")
        type("Konfirmasi password", "rahasia000")
        rule.onNodeWithText("Simpan").performClick()
        waitFor("Konfirmasi password tidak cocok.")
    }

    @Test
    fun bmiCalculator() {
        open("Kalkulator IMT")
        type("Berat badan (kg)", "60")
        type("Tinggi badan (cm)", "165")
        rule.onNodeWithText("Hitung IMT").performClick()
        waitFor("22,0")
        waitFor("Berat badan Anda ideal", substring = true)
        waitFor("Normal")
        type("Tinggi badan (cm)", "300")
        rule.onNodeWithText("Hitung IMT").performClick()
        waitFor("Tinggi badan sepertinya tidak wajar (dalam cm).")
    }
}
