/*
 * Supplies the content block for ImtScreen, whose only navigation is returning to the previous
 * back stack entry.
 */
package com.solderen.app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solderen.app.ui.imt.ImtScreen

/**
 * The back callback is remembered per controller, so each recomposition passes ImtScreen the same
 * lambda.
 */
internal fun imtDestination(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }
        ImtScreen(onNavigateBack = onBack)
}
