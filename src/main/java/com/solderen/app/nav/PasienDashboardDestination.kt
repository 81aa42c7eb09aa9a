/*
 * Wraps PasienDashboardScreen as route content; tab taps go to the caller's callback, not to a nav
 * controller held here.
 */
package com.solderen.app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.solderen.app.ui.dashboard.PasienDashboardScreen

/**
 * No back-stack arguments are read.
 */
internal fun pasienDashboardDestination(
    onTabNavigate: (String) -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    PasienDashboardScreen(onTabNavigate)
}
