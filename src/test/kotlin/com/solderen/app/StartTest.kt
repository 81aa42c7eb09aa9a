/*
 * Waits for the login screen and prints all its texts from the unmerged semantics tree. It then
 * draws the window into target/start-screen.png, and native graphics mode makes that drawing
 * produce real pixels.
 */
package com.solderen.app

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.onRoot
import java.io.File
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/** The start (README): MainActivity with no saved session against the stub; prints the first screen and saves a screenshot. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : AppTest() {

    @Test
    fun startsOnLoginScreen() {
        waitFor("Masuk")
        val texts = mutableListOf<String>()
        // Walks the unmerged tree depth first, where labels inside buttons stay separate nodes.
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.children.forEach(::collect)
        }
        collect(rule.onRoot(useUnmergedTree = true).fetchSemanticsNode())
        println("FIRST SCREEN: " + texts.joinToString(" | "))
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SCREENSHOT: target/start-screen.png")
        // Only Email and Password are checked. The print and the image are output for people to
        // read.
        check("Email" in texts && "Password" in texts)
    }
}
