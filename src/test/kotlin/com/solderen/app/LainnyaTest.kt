/*
 * Logs in as Siti and opens items of the Lainnya menu: editing the profile name, a password
 * mismatch refused before saving, and the BMI calculator. openLainnya is an extension on AppTest,
 * so other test classes (such as AuthTest) can use it too. openEdit waits until the loaded name is
 * in the field, so later typing replaces the loaded value rather than racing the load.
 */
package com.solderen.app

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Test

/** Logs in as Siti and opens [item] of the Lainnya menu. */
internal fun AppTest.openLainnya(item: String) {
    login()
    waitFor("Siti", substring = true)
    rule.onNodeWithText("Lainnya").performClick()
    waitFor("Jadwal Kontrol")
    // The menu scrolls and the item may be off screen, so it is scrolled into view before the
    // click.
    rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(item))
    rule.onNodeWithText(item).performClick()
}

/**
 * Each test starts from openLainnya or openEdit, so all of them start logged in as Siti.
 */
class LainnyaTest : AppTest() {

    /** Opens Edit Profil and waits until its name field holds the user's name. */
    private fun openEdit() {
        openLainnya("Profil")
        waitFor("Edit Profil")
        rule.onNodeWithText("Edit Profil").performScrollTo().performClick()
        // The node labelled Nama must hold Siti Aminah, which shows the profile has loaded into
        // the form.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Nama") and hasText("Siti Aminah")).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * performTextInput appends, so each field is cleared before the new text is typed.
     */
    private fun type(label: String, text: String) =
        rule.onNodeWithText(label).performScrollTo().apply { performTextClearance(); performTextInput(text) }

    @Test
    fun editNameFromProfil() {
        openEdit()
        type("Nama", "Siti Rahayu")
        rule.onNodeWithText("Simpan").performScrollTo().performClick()
        // Back on the profile, which shows Keluar Akun, after saving.
        waitFor("Keluar Akun")
        rule.onNodeWithText("Siti Rahayu").assertExists()
        // The new name must also be stored for user 1 on the stub.
        assertEquals("Siti Rahayu", stub.user(1).name)
    }

    @Test
    fun passwordConfirmationMustMatch() {
        openEdit()
        type("Password baru", "rahasia999")
        type("Konfirmasi password", "rahasia000")
        rule.onNodeWithText("Simpan").performScrollTo().performClick()
        // The mismatch must be reported with this message.
        waitFor("Konfirmasi password tidak cocok.")
    }

    @Test
    fun bmiCalculator() {
        openLainnya("Kalkulator IMT")
        type("Berat badan (kg)", "60")
        type("Tinggi badan (cm)", "165")
        rule.onNodeWithText("Hitung IMT").performClick()
        // 60 / 1.65² = 60 / 2.7225 ≈ 22.04, shown to one decimal with a comma as 22,0.
        waitFor("22,0")
        waitFor("Berat badan Anda ideal", substring = true)
        waitFor("Normal")
        // A height of 300 cm must be refused as implausible.
        type("Tinggi badan (cm)", "300")
        rule.onNodeWithText("Hitung IMT").performClick()
        waitFor("Tinggi badan sepertinya tidak wajar (dalam cm).")
    }
}
