package com.solderen.app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.solderen.app.ui.jurnal.JurnalScreen

internal fun AppNavigationAppNavigationClosure2x1x4(
    onTabNavigate: (String) -> Unit
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    JurnalScreen(onTabNavigate)
}
