package com.solderen.app

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.solderen.stub.StubBackend
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Base of the app's tests: the stub backend on a free port of 127.0.0.1, then the real MainActivity. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * The stub is built here but started only in the chain's outer rule, so its port and URL exist
     * before MainActivity launches.
     */
    val stub = StubBackend()
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Outer rule first: the stub runs and its URL is in the system property before the inner
     * compose rule launches MainActivity. The stub stops only after the activity is torn down.
     */
    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            stub.start()
            System.setProperty("solderen.api.url", stub.url)
        }
        override fun after() = stub.stop()
    }).around(rule)

    /** Waits until [text] is shown (the app talks to the stub on other threads). */
    fun waitFor(text: String, substring: Boolean = false, timeout: Long = 10_000) =
        rule.waitUntil(timeout) { rule.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty() }

    /** Logs in through the login screen as a seeded user (stubs/StubBackend.kt). */
    fun login(email: String = "siti@solderen.id", password: String = "rahasia123") {
        waitFor("Email")
        // Fields are found by their label text, so a renamed label breaks every test that logs in.
        rule.onNodeWithText("Email").performTextInput(email)
        rule.onNodeWithText("Password").performTextInput(password)
        rule.onNodeWithText("Masuk").performClick()
    }
}
