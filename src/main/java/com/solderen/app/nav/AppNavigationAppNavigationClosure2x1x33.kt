package com.solderen.app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solderen.app.ui.dashboard.NakesDashboardScreen
import com.solderen.app.ui.dashboard.NakesTheme
import com.solderen.app.ui.theme.Cyan600
import com.solderen.app.ui.theme.Cyan700

internal class AppNavigationAppNavigationClosure2x1x33(
    private val logout: () -> Unit,
    private val navController: NavHostController
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        NakesDashboardScreen(
            NakesTheme("Kader", Cyan600, Cyan700, "Kader Aktif \u2713", null),
            logout,
            { route -> navController.navigate(route) },
            { patientId, name -> navController.navigate(Routes.chatThread(patientId, name)) }
        )
    }
}
