/*
 * Supplies the login route's content, sending the user from a successful login to
 * navigateAfterAuth and the register action to the register route.
 */
package com.solderen.app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solderen.app.data.model.User
import com.solderen.app.ui.auth.LoginScreen

/**
 * navigateAfterAuth gets both the logged-in user and this controller.
 */
internal fun loginDestination(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        LoginScreen(
            onLoginSuccess = { user: User ->
                navigateAfterAuth(user, navController)
            },
            onGoToRegister = { navController.navigate("register") }
        )
}
