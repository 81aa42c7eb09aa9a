/*
 * Builds the chat thread screen for its route. It reads the other party's id and URL-encoded name
 * from the back stack entry's arguments, decodes the name, and wires back to pop the stack.
 */
package com.solderen.app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solderen.app.ui.chat.ChatThreadScreen
import java.net.URLDecoder

/**
 * If the id argument is missing, it becomes 0. The back lambda is remembered per navController, so
 * recomposition reuses one instance.
 */
internal fun chatThreadDestination(
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        val otherId = backStackEntry.arguments?.getInt("otherId") ?: 0
        val encoded = backStackEntry.arguments?.getString("name") ?: ""
        // Keeps the raw value when it can't be URL-decoded.
        val name = runCatching { URLDecoder.decode(encoded, "UTF-8") }.getOrDefault(encoded)
        ChatThreadScreen(otherId = otherId, otherName = name, onBack = remember(navController) { { navController.popBackStack() } })
}
