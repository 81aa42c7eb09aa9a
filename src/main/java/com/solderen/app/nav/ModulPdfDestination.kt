/*
 * Supplies the module PDF route's content: the url and title arguments are UTF-8 URL-decoded and
 * handed to a PdfViewerScreen, whose back action pops the stack.
 */
package com.solderen.app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solderen.app.ui.modul.PdfViewerScreen
import java.net.URLDecoder

internal fun modulPdfDestination(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
        // Fall back to the raw argument if it cannot be decoded
        val url = (navBackStackEntry.arguments?.getString("url") ?: "").let {
            // URLDecoder also turns "+" into a space; an invalid sequence such as a trailing "%"
            // throws, so the undecoded argument is used instead.
            runCatching { URLDecoder.decode(it, "UTF-8") }.getOrDefault(it)
        }
        val title = (navBackStackEntry.arguments?.getString("title") ?: "").let {
            runCatching { URLDecoder.decode(it, "UTF-8") }.getOrDefault(it)
        }
        PdfViewerScreen(
            url = url,
            title = title,
            onNavigateBack = { navController.popBackStack() }
        )
}
