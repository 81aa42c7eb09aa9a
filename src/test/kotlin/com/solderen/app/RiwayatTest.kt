/*
 * Tests the treatment-history form by its visible labels. One test saves a full history and checks
 * each control after reopening. The other checks that Triple Negatif clears the other receptor
 * choices, and that a surgery without its date is refused with nothing kept.
 */
package com.solderen.app

import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import org.junit.Test

/** Treatment history form (riwayat) against the stub: save and reload, and the form's rules. */
class RiwayatTest : AppTest() {

    /**
     * Scrolls first so that fields below the visible part of the form can be found and clicked.
     */
    private fun node(text: String) = rule.onNodeWithText(text).performScrollTo()
    private fun click(text: String) = node(text).performClick()

    private fun openRiwayat() {
        waitFor("Riwayat Pengobatan")
        rule.onNodeWithText("Riwayat Pengobatan").performClick()
        waitFor("Simpan")
    }

    private fun open() {
        login()
        waitFor("Siti", substring = true)
        rule.onNodeWithText("Lainnya").performClick()
        openRiwayat()
    }

    /**
     * Leaving and opening again shows whether the choices were stored, rather than only kept in
     * the open form.
     */
    private fun reopen() {
        rule.onNodeWithContentDescription("Kembali").performClick()
        openRiwayat()
    }

    @Test
    fun savedHistoryIsShownAfterReopening() {
        open()
        click("Payudara kiri")
        node("Tahun terdiagnosis").performTextInput("2021")
        click("ER positif")
        click("PR positif")
        click("Stadium II")
        click("Pembedahan (operasi)")
        node("Waktu pembedahan").performTextInput("2021-08")
        click("Simpan")
        waitFor("Riwayat perawatan tersimpan.")

        reopen()
        node("Payudara kiri").assertIsSelected()
        node("2021").assertExists()
        node("ER positif").assertIsOn()
        node("PR positif").assertIsOn()
        node("HER2 positif").assertIsOff()
        node("Stadium II").assertIsSelected()
        node("Pembedahan (operasi)").assertIsOn()
        node("2021-08").assertExists()
    }

    @Test
    fun exclusiveReceptorAndSurgeryWithoutDateIsNotSent() {
        open()
        click("ER positif")
        click("HER2 positif")
        // Triple Negatif excludes the other receptor choices, so both ER and HER2 turn off.
        click("Triple Negatif")
        node("ER positif").assertIsOff()
        node("HER2 positif").assertIsOff()
        node("Triple Negatif").assertIsOn()
        click("Payudara kanan")
        click("Pembedahan (operasi)")
        click("Simpan")
        waitFor("Isi waktu pembedahan.")

        // The refused save kept nothing, so the side and receptor picked above are cleared.
        reopen()
        node("Payudara kanan").assertIsNotSelected()
        node("Triple Negatif").assertIsOff()
    }
}
