/*
 * Builds the profile destination. Back pops the stack, edit navigates to the "profil/edit" route,
 * and logout is passed through unchanged.
 */
package com.solderen.app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solderen.app.ui.profil.ProfilScreen

/**
 * Both navigation lambdas are remembered against navController, keeping them stable across
 * recompositions.
 */
internal fun profilDestination(
    navController: NavHostController,
    logout: () -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ProfilScreen(onBack = remember(navController) { { navController.popBackStack() } }, onEditProfil = remember(navController) { { navController.navigate("profil/edit") } }, onLogout = logout)
}
