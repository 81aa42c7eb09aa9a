/*
 * Supplies the module detail route's content: it reads the slug argument and sends the screen's
 * PDF and Canva requests, with their url and title, to the matching viewer routes.
 */
package com.solderen.app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solderen.app.ui.modul.ModulDetailScreen

/**
 * A missing slug argument is passed on as an empty string rather than failing here.
 */
internal fun modulDetailDestination(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { navBackStackEntry ->
        val slug = navBackStackEntry.arguments?.getString("slug") ?: ""
        ModulDetailScreen(
            slug = slug,
            onNavigateBack = { navController.popBackStack() },
            onOpenPdf = { url, title ->
                navController.navigate(Routes.modulPdf(url, title))
            },
            onOpenCanva = { url, title ->
                navController.navigate(Routes.modulCanva(url, title))
            }
        )
}
