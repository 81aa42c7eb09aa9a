/*
 * Checks the patient's chat with her doctor: the contact list, a blank message being refused, and
 * sending and receiving through the thread's polling. A late-answered POST shows that a message
 * arriving first through a poll and then through the send result appears only once. doctorWrites
 * posts as user 2 straight to the stub's HTTP API, so only polling can bring that reply to the
 * screen.
 */
package com.solderen.app

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.robolectric.shadows.ShadowLooper

/** Chat: contacts and the thread with the doctor (send, blank refused, new messages polled). */
class ChatTest : AppTest() {

    /** The doctor (user 2) writes to Siti through the stub's HTTP API, as the doctor's own app would. */
    private fun doctorWrites(text: String) {
        // Maps a token to user 2 directly in the stub, so the request below is accepted without a
        // login.
        stub.tokens["token-dokter"] = 2
        // The message text is sent as the multipart form field body.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("body", text).build()
        val request = Request.Builder().url(stub.url + "chat/1/messages").header("Authorization", "Bearer token-dokter").post(body).build()
        // execute() blocks until the stub answers; any non-2xx status fails the test, and use
        // closes the response.
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { "doctor's message refused: ${it.code}" } }
    }

    @Test
    fun pasienSendsToHerDoctorAndSeesTheReplyByPolling() {
        login()
        waitFor("Siti", substring = true)
        rule.onNodeWithText("Lainnya").performClick()
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Chat"))
        rule.onNodeWithText("Chat").performClick()
        waitFor("dr. Budi Santoso")
        waitFor("Ners Rina")
        rule.onNodeWithText("dr. Budi Santoso").performClick()
        waitFor("Belum ada pesan. Mulai percakapan.")

        val field = rule.onNode(hasSetTextAction())
        // A whitespace-only message must leave the send button disabled.
        field.performTextInput("   ")
        rule.onNodeWithContentDescription("Kirim").assertIsNotEnabled()
        // performTextInput appends, so the blanks are cleared before the real text is typed.
        field.performTextClearance()
        field.performTextInput("Halo dok")
        stub.slow = { it.startsWith("POST") } // the send is answered late: the poll brings the message first
        rule.onNodeWithContentDescription("Kirim").performClick()
        // Short real-time pause after the click, before the main looper's clock is advanced.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS) // the thread polls every 4 s
        waitFor("Halo dok")
        // Waiting for a node described as Kirim gives the delayed send time to finish before the
        // duplicate check below.
        rule.waitUntil(10_000) { rule.onAllNodes(hasContentDescription("Kirim")).fetchSemanticsNodes().isNotEmpty() }
        // onNodeWithText fails if more than one node matches, so the polled copy and the send
        // result must end up as a single message.
        rule.onNodeWithText("Halo dok").assertExists() // once
        // Requests are answered on time again for the rest of the test.
        stub.slow = { false }
        // The send must store a chat notification for user 2, the doctor.
        check(stub.notifications.any { it.userId == 2 && it.type == "chat" }) { "the doctor is notified" }

        // This reply is stored only on the stub, so it can reach the screen only through polling.
        doctorWrites("Bagaimana kabarnya, Bu?")
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS) // the thread polls every 4 s
        waitFor("Bagaimana kabarnya, Bu?")
    }
}
