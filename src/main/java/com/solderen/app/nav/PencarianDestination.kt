/*
 * Supplies the PencarianScreen content and turns its two result kinds into navigation. A module
 * result goes to its detail route by string slug, and a forum post result goes to its detail route
 * by integer id.
 */
package com.solderen.app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solderen.app.ui.pencarian.PencarianScreen

/**
 * All three callbacks are keyed on the controller alone, so they keep their identity across
 * recompositions until a different controller is passed in.
 */
internal fun pencarianDestination(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }
        val onModul: (String) -> Unit = remember(navController) { { slug -> navController.navigate(Routes.modulDetail(slug)) } }
        val onForum: (Int) -> Unit = remember(navController) { { id -> navController.navigate(Routes.forumDetail(id)) } }
        PencarianScreen(onBack = onBack, onOpenModul = onModul, onOpenForumPost = onForum)
}
