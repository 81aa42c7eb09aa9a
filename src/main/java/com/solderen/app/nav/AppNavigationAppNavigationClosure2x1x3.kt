package com.solderen.app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.solderen.app.ui.dashboard.PasienDashboardScreen

internal fun AppNavigationAppNavigationClosure2x1x3(
    onTabNavigate: (String) -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PasienDashboardScreen(onTabNavigate)
}
