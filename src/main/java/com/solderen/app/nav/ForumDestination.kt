/*
 * Builds the forum destination for the nav graph. Tab navigation passes straight through, and a
 * tapped post id becomes a push of that post's detail route.
 */
package com.solderen.app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solderen.app.ui.forum.ForumScreen

/**
 * The id callback is remembered per controller, so recomposition reuses one lambda.
 */
internal fun forumDestination(
    onTabNavigate: (String) -> Unit,
    navController: NavHostController
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        ForumScreen(
            onTabNavigate,
            remember(navController) {
                { id: Int ->
                    navController.navigate(Routes.forumDetail(id))
                }
            }
        )
}
