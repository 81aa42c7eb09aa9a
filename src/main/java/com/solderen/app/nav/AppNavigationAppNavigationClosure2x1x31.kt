package com.solderen.app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solderen.app.ui.dashboard.NakesDashboardScreen
import com.solderen.app.ui.dashboard.NakesTheme
import com.solderen.app.ui.theme.teal600
import com.solderen.app.ui.theme.teal700

internal class AppNavigationAppNavigationClosure2x1x31(
    private val logout: () -> Unit,
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry,
    ) {
        val dokterTheme = NakesTheme(role = "Dokter", primary = teal600, dark = teal700, badge = "Dokter Terverifikasi ✓")
        NakesDashboardScreen(theme = dokterTheme, onLogout = logout, onNavigate = remember(navController) { { route -> navController.navigate(route) } }, onChat = remember(navController) { { id, name -> navController.navigate(Routes.chatThread(id, name)) } })
    }
}
