/*
 * Supplies the doctor dashboard by giving the shared health-worker dashboard the "dokter" theme,
 * the logout callback as passed in, and navigation lambdas for routes and chat threads.
 */
package com.solderen.app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solderen.app.ui.dashboard.NakesDashboardScreen

/**
 * Each lambda is remembered against navController. It stays the same instance across
 * recompositions until the controller changes.
 */
internal fun dokterDashboardDestination(
    logout: () -> Unit,
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val dokterTheme = nakesThemeFor("dokter")
        NakesDashboardScreen(theme = dokterTheme, onLogout = logout, onNavigate = remember(navController) { { route -> navController.navigate(route) } }, onChat = remember(navController) { { id, name -> navController.navigate(Routes.chatThread(id, name)) } })
}
