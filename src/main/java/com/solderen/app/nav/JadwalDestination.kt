/*
 * Supplies the jadwal route's content: a JadwalScreen whose back action pops the navigation back
 * stack.
 */
package com.solderen.app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solderen.app.ui.jadwal.JadwalScreen

/**
 * The returned lambda ignores its back-stack entry argument.
 */
internal fun jadwalDestination(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        JadwalScreen(
            onNavigateBack = { navController.popBackStack() }
        )
}
