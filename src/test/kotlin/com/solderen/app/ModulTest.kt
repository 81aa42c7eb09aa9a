/*
 * Opens the education modules and the search from the Lainnya menu and checks them against the
 * stub. Both tests use stub.slow to show that an answer arriving late is dropped when the user has
 * already changed the category or cleared the search. The module test also opens the PDF and
 * checks the file written to the cache as well as the screen.
 */
package com.solderen.app

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLooper

/** Education modules (modul, modul/{slug}, modul_pdf) and search (pencarian) against the stub. */
class ModulTest : AppTest() {

    /**
     * True when any node has exactly this text.
     */
    private fun shown(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Logs in as Siti and opens an item of the Lainnya menu, scrolling to it first.
     */
    private fun open(item: String) {
        login()
        waitFor("Siti", substring = true)
        rule.onNodeWithText("Lainnya").performClick()
        waitFor("Jadwal Kontrol")
        rule.onNode(hasScrollAction()).performScrollToNode(hasText(item))
        rule.onNodeWithText(item).performClick()
    }

    @Test
    fun filterByCategoryOpenModuleAndDownloadPdf() {
        open("Modul Edukasi")
        waitFor("Mengenal Kanker Payudara")
        // Several nodes carry Nutrisi; the first is scrolled to and tapped.
        rule.onAllNodesWithText("Nutrisi").onFirst().performScrollTo().performClick()
        // The Nutrisi list must contain its module and lose the general one.
        rule.waitUntil(10_000) { shown("Camilan Sehat untuk Penyintas") && !shown("Mengenal Kanker Payudara") }
        // "Semua" is answered late; "Nutrisi", chosen again meanwhile, keeps its list.
        stub.slow = { it.endsWith("/api/modul?page=1") }
        rule.onNodeWithText("Semua").performClick()
        rule.onAllNodesWithText("Nutrisi").onFirst().performClick()
        // Real-time pause that lets the delayed Semua answer arrive before the check.
        Thread.sleep(1_500)
        rule.waitUntil(10_000) { shown("Camilan Sehat untuk Penyintas") && !shown("Mengenal Kanker Payudara") }
        stub.slow = { false }
        // A module outside Nutrisi must not show.
        rule.onNodeWithText("Latihan Lengan Setelah Operasi").assertDoesNotExist()
        rule.onNodeWithText("Semua").performClick()
        waitFor("Mengenal Kanker Payudara")
        rule.onNodeWithText("Mengenal Kanker Payudara").performClick()
        waitFor("Deteksi dini", substring = true)

        rule.onNodeWithText("Buka PDF").performClick()
        // The cache file name is the module title with spaces replaced by underscores.
        val file = File(rule.activity.cacheDir, "modul_pdf/Mengenal_Kanker_Payudara.pdf")
        // Ready: the file is in the cache and its pages are shown (or, where PdfRenderer can't render, a notice).
        rule.waitUntil(10_000) {
            file.exists() && (shown("PDF tidak dapat ditampilkan.") ||
                rule.onAllNodes(hasContentDescription("Halaman 1")).fetchSemanticsNodes().isNotEmpty())
        }
        // The file must begin with the PDF header and end with the %%EOF marker, so the whole
        // document was written.
        assertTrue(file.readText().startsWith("%PDF-1.4") && file.readText().trimEnd().endsWith("%%EOF"))
    }

    @Test
    fun searchFindsModuleThenForumPost() {
        open("Pencarian")
        waitFor("Cari modul atau diskusi")
        // A search still running when the field is cleared leaves no results behind.
        stub.slow = { "/api/modul?page=1&q=" in it }
        rule.onNodeWithText("Cari modul atau diskusi").performTextInput("kemoterapi")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // the search waits for the typing to pause
        rule.onNodeWithText("Cari modul atau diskusi").performTextClearance()
        // Real-time pause that lets the delayed search answer arrive while the field is empty.
        Thread.sleep(1_500)
        rule.waitForIdle()
        // The late result for kemoterapi must not appear after the field was cleared.
        rule.onNodeWithText("Gizi Seimbang Saat Kemoterapi").assertDoesNotExist()
        stub.slow = { false }
        rule.onNodeWithText("Cari modul atau diskusi").performTextInput("kemoterapi")
        waitFor("Gizi Seimbang Saat Kemoterapi")
        // Results are filtered by the query, so a module without the word is absent.
        rule.onNodeWithText("Mengenal Kanker Payudara").assertDoesNotExist()
        // The Forum tab switches the results to forum posts.
        rule.onNodeWithText("Forum").performClick()
        waitFor("Tips mengatasi lelah setelah kemoterapi")
        // Module results must be gone under the Forum tab.
        rule.onNodeWithText("Gizi Seimbang Saat Kemoterapi").assertDoesNotExist()
    }
}
