package com.solderen.app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solderen.app.ui.modul.ModulScreen

internal class AppNavigationAppNavigationClosure2x1x11(private val navController: NavHostController) :
	@Composable
	AnimatedContentScope.(NavBackStackEntry) -> Unit
{
	@Composable
	override fun invoke(
		acsScope: AnimatedContentScope,
		navBackStackEntry: NavBackStackEntry,
	) {
        ModulScreen(
            onNavigateBack = { navController.popBackStack() },
            onModulClick = { slug ->
                navController.navigate(Routes.modulDetail(slug))
            }
        )
    }
}
