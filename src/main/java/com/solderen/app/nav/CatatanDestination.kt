/*
 * Builds the route content for CatatanScreen from back-stack arguments and wires its back and chat
 * actions to the nav controller.
 */
package com.solderen.app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solderen.app.ui.nakes.CatatanScreen
import java.net.URLDecoder

/**
 * Missing arguments become patient id 0, an empty name and the "dokter" role; the chat route
 * receives the decoded name, not the raw argument.
 */
internal fun catatanDestination(
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        val id = backStackEntry.arguments?.getInt("patientId") ?: 0
        val encodedName = backStackEntry.arguments?.getString("name") ?: ""
        // Fall back to the raw argument if it cannot be URL-decoded
        val name = runCatching { URLDecoder.decode(encodedName, "UTF-8") }.getOrDefault(encodedName)
        val role = backStackEntry.arguments?.getString("role") ?: "dokter"
        CatatanScreen(
            name,
            nakesThemeFor(role),
            { navController.popBackStack() },
            { navController.navigate(Routes.chatThread(id, name)) }
        )
}
