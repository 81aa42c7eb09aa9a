package com.solderen.app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solderen.app.ui.pencarian.PencarianScreen
import kotlin.jvm.functions.Function4

internal class AppNavigationAppNavigationClosure2x1x21(private val navController: NavHostController) :
    Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }
        val onModul: (String) -> Unit = remember(navController) { { slug -> navController.navigate(Routes.modulDetail(slug)) } }
        val onForum: (Int) -> Unit = remember(navController) { { id -> navController.navigate(Routes.forumDetail(id)) } }
        PencarianScreen(onBack = onBack, onOpenModul = onModul, onOpenForumCategory = onForum)
    }
}
