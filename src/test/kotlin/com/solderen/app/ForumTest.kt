/*
 * Walks a patient through the forum against the stub: posting with a category, replying and
 * liking, deleting her own post, and a post by someone else offering no delete. Checks wait on the
 * stub's answers, since the detail screen reloads the post after each change. The test ends by
 * clearing the stub's tokens, so the next post is refused and the error must appear on screen.
 */
package com.solderen.app

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Test

/** Forum (forum, forum/{id}) against the stub: post, reply, like, delete; only the author may delete. */
class ForumTest : AppTest() {

    /**
     * Title of a post planted by the stub under another author.
     */
    private val seeded = "Tips mengatasi lelah setelah kemoterapi"

    /**
     * True when any node has exactly this text.
     */
    private fun shown(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun postReplyLikeAndDeleteOwnPost() {
        login()
        waitFor("Halo, Siti Aminah")
        rule.onNodeWithText("Forum").performClick()
        waitFor(seeded)
        rule.onNodeWithText("Tulis Diskusi Baru").performClick()
        // Kirim stays disabled while the form is empty.
        rule.onNodeWithText("Kirim").assertIsNotEnabled()
        rule.onNodeWithText("Judul").performTextInput("Berbagi semangat")
        rule.onNodeWithText("Dukungan").performClick()
        rule.onNodeWithText("Isi diskusi").performTextInput("Hari ini kemoterapi terakhir saya.")
        rule.onNodeWithText("Kirim").performClick()
        // The new post's line shows the author and the chosen category.
        waitFor("Siti Aminah · Dukungan")

        rule.onNodeWithText("Berbagi semangat").performClick()
        waitFor("0 suka")
        rule.onNodeWithContentDescription("Suka").performClick()
        rule.onNodeWithText("Tulis balasan...").performTextInput("Selamat, semangat terus!")
        rule.onNodeWithContentDescription("Kirim").performClick()
        // The reply reloads the post from the stub: reply and like are both stored.
        waitFor("Balasan (1)")
        waitFor("1 suka")
        // A second tap takes the like back, returning the count to 0.
        rule.onNodeWithContentDescription("Suka").performClick()
        waitFor("0 suka")

        // Excludes Opsi nodes inside scrollable content, leaving the one outside it, which is
        // taken as the post's own menu.
        val postMenu = hasContentDescription("Opsi") and !hasAnyAncestor(hasScrollAction())
        rule.onNode(postMenu).performClick()
        // The first Hapus is the menu item and the second is the dialog's confirm button.
        rule.onNodeWithText("Hapus").performClick()
        waitFor("Hapus diskusi?")
        rule.onNodeWithText("Hapus").performClick()
        // Back on the list, the planted post stays and the deleted one is gone.
        rule.waitUntil(10_000) { shown(seeded) && !shown("Berbagi semangat") }

        // Someone else's post offers no delete.
        rule.onNodeWithText(seeded).performClick()
        waitFor("Balasan (0)")
        // A post by another user must offer no Opsi menu at all.
        rule.onNodeWithContentDescription("Opsi").assertDoesNotExist()

        rule.onNodeWithContentDescription("Kembali").performClick()
        rule.onNodeWithText("Tulis Diskusi Baru").performClick()
        rule.onNodeWithText("Judul").performTextInput("Terima kasih")
        rule.onNodeWithText("Isi diskusi").performTextInput("Untuk semua dukungannya.")
        stub.tokens.clear() // the session ends on the server: the post is refused, and the forum says so
        rule.onNodeWithText("Kirim").performClick()
        waitFor("HTTP 401", substring = true)
    }
}
