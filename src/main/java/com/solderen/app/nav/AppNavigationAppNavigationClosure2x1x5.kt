package com.solderen.app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.solderen.app.ui.obat.ObatScreen

internal class AppNavigationAppNavigationClosure2x1x5(
    private val onTabNavigate: (String) -> Unit
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        ObatScreen(onTabNavigate)
    }
}
