/*
 * Supplies route content that reuses NakesDashboardScreen with a fixed "kader" theme rather than
 * reading a role argument.
 */
package com.solderen.app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solderen.app.ui.dashboard.NakesDashboardScreen

/**
 * Routes from the screen are navigated to unchanged, chat goes through Routes.chatThread, and
 * logout passes straight through to the caller.
 */
internal fun kaderDashboardDestination(
    logout: () -> Unit,
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        NakesDashboardScreen(
            nakesThemeFor("kader"),
            logout,
            { route -> navController.navigate(route) },
            { patientId, name -> navController.navigate(Routes.chatThread(patientId, name)) }
        )
}
