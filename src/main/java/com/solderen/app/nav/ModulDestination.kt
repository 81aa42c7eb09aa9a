/*
 * Supplies the module list route's content: back pops the stack, and a module click opens its
 * detail route by slug.
 */
package com.solderen.app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solderen.app.ui.modul.ModulScreen

/**
 * Each click pushes a new detail entry above the list.
 */
internal fun modulDestination(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ModulScreen(
            onNavigateBack = { navController.popBackStack() },
            onModulClick = { slug ->
                navController.navigate(Routes.modulDetail(slug))
            }
        )
}
