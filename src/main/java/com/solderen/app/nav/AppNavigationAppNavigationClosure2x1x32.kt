package com.solderen.app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solderen.app.ui.dashboard.NakesDashboardScreen
import com.solderen.app.ui.dashboard.NakesTheme
import com.solderen.app.ui.theme.sky600
import com.solderen.app.ui.theme.sky700

internal class AppNavigationAppNavigationClosure2x1x32(
    private val logout: () -> Unit,
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        val perawatTheme = NakesTheme(role = "Perawat", primary = sky600, dark = sky700, badge = "Perawat Terverifikasi ✓")
        NakesDashboardScreen(theme = perawatTheme, onLogout = logout, onNavigate = remember(navController) { { route -> navController.navigate(route) } }, onChat = remember(navController) { { id, name -> navController.navigate(Routes.chatThread(id, name)) } })
    }
}
