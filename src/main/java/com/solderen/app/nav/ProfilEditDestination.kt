/*
 * Builds the profile edit destination, where both back and save pop the back stack to return to
 * the previous screen.
 */
package com.solderen.app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solderen.app.ui.profil.EditProfilScreen

/**
 * The onSave lambda does no work beyond popping the stack. Any saving happens inside the edit
 * screen.
 */
internal fun profilEditDestination(
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        EditProfilScreen(onBack = remember(navController) { { navController.popBackStack() } }, onSave = remember(navController) { { navController.popBackStack() } })
}
