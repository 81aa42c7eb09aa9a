/*
 * Builds the Lainnya destination. Each route its screen asks for goes either to the tab host or
 * onto the nav back stack, and logout is forwarded unchanged.
 */
package com.solderen.app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solderen.app.ui.lainnya.LainnyaScreen

/**
 * The router lambda is remembered on both the tab callback and the controller. It is rebuilt only
 * when one of them changes, so the screen keeps one stable callback.
 */
internal fun lainnyaDestination(
    onTabNavigate: (String) -> Unit,
    navController: NavHostController,
    logout: () -> Unit
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        LainnyaScreen(
            remember(onTabNavigate, navController) {
                { route: String ->
                    // Patient tabs are handled by the tab host; other routes go on the back stack
                    if (route in PASIEN_TAB_ROUTES) {
                        onTabNavigate(route)
                    } else {
                        navController.navigate(route)
                    }
                }
            },
            logout
        )
}
