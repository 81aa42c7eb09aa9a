/*
 * Supplies the content block for RiwayatScreen, whose only navigation is a back action that pops
 * the stack.
 */
package com.solderen.app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solderen.app.ui.riwayat.RiwayatScreen

/**
 * The entry argument is ignored, and the remembered back lambda discards popBackStack's Boolean
 * result.
 */
internal fun riwayatDestination(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }
        RiwayatScreen(onBack = onBack)
}
