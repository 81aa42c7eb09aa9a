/*
 * Supplies the RegisterScreen content. A successful registration passes the returned User and the
 * controller on to navigateAfterAuth, while back only pops the stack.
 */
package com.solderen.app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solderen.app.data.model.User
import com.solderen.app.ui.auth.RegisterScreen

/**
 * Only the controller is a remember key, so recomposing with the same controller keeps both
 * callbacks unchanged.
 */
internal fun registerDestination(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val onRegistered: (User) -> Unit = remember(navController) { { user -> navigateAfterAuth(user, navController) } }
        val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }
        RegisterScreen(onRegistered = onRegistered, onBack = onBack)
}
