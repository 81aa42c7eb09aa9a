/*
 * Checks that saving a symptom journal entry tops the history list and stores exactly the chosen
 * values on the stub. The pain slider is moved through its SetProgress semantics action, and the
 * list order is checked by comparing the on-screen positions of today's and yesterday's dates.
 */
package com.solderen.app

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import java.time.LocalDate
import org.junit.Test
import org.robolectric.annotation.Config

/** The symptom journal (jurnal) against the stub. */
@Config(qualifiers = "h1400dp") // the form and the list on one screen
class JurnalTest : AppTest() {

    @Test
    fun savedEntryTopsTheHistoryAndIsStored() {
        login()
        waitFor("Beranda")
        rule.onNodeWithText("Jurnal").performClick()
        waitFor("Tidur kurang nyenyak")
        // The pain slider is the only node with a SetProgress action here; 6f sets pain 6.
        rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(6f) }
        // The label for a pain of 6.
        waitFor("Nyeri sedang")
        rule.onNodeWithText("Kesemutan").performClick()
        rule.onNodeWithText("Sedih").performClick()
        rule.onNodeWithText("Catatan hari ini (opsional)").performTextInput("Lengan kanan pegal")
        rule.onNodeWithText("Simpan").performClick()

        waitFor("Jurnal tersimpan.")
        // The entry shows the chosen symptoms joined with ", " in the order they were picked.
        rule.onNodeWithText("Kesemutan, Sedih").assertExists()
        // Today's date must sit above yesterday's, so the history runs newest first.
        check(rule.onNodeWithText(LocalDate.now().toString()).getBoundsInRoot().top <
            rule.onNodeWithText(LocalDate.now().minusDays(1).toString()).getBoundsInRoot().top)
        // The new entry is the last one the stub stored; each field must match what was entered.
        val log = stub.symptomLogs.last()
        check(log.userId == 1 && log.date == LocalDate.now() && log.pain == 6 &&
            log.symptoms == listOf("Kesemutan", "Sedih") && log.notes == "Lengan kanan pegal")
    }
}
