/*
 * Builds the forum detail destination: it reads the post id from the back stack entry and gives
 * the screen a back action.
 */
package com.solderen.app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solderen.app.ui.forum.ForumDetailScreen

/**
 * If the arguments bundle or its id is missing, the post id falls back to 0.
 */
internal fun forumDetailDestination(
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        val postId = backStackEntry.arguments?.getInt("id") ?: 0
        ForumDetailScreen(
            postId,
            remember(navController) {
                {
                    // Pops one entry, returning to whichever route pushed the detail.
                    navController.popBackStack()
                }
            }
        )
}
