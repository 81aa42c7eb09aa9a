package com.solderen.app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solderen.app.ui.forum.ForumScreen

internal class AppNavigationAppNavigationClosure2x1x6(
    private val onTabNavigate: (String) -> Unit,
    private val navController: NavHostController
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        ForumScreen(
            onTabNavigate,
            remember(navController) {
                { id: Int ->
                    navController.navigate(com.solderen.app.nav.Routes.forumDetail(id))
                }
            }
        )
    }
}
