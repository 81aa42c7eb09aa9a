package com.solderen.app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solderen.app.ui.forum.ForumDetailScreen

internal class AppNavigationAppNavigationClosure2x1x8(
    private val navController: NavHostController
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val postId = backStackEntry.arguments?.getInt("id") ?: 0
        ForumDetailScreen(
            postId,
            remember(navController) {
                {
                    navController.popBackStack()
                    Unit
                }
            }
        )
    }
}
