/*
 * Builds the PerhatianScreen route content, themed by the role argument and wired to the nav
 * controller.
 */
package com.solderen.app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solderen.app.ui.nakes.PerhatianScreen

/**
 * Role falls back to "dokter"; choosing a patient opens Routes.catatan with that same role, and
 * back pops the stack.
 */
internal fun perhatianDestination(
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        val role = backStackEntry.arguments?.getString("role") ?: "dokter"
        PerhatianScreen(
            nakesThemeFor(role),
            { navController.popBackStack() },
            { patientId, name -> navController.navigate(Routes.catatan(patientId, name, role)) }
        )
}
