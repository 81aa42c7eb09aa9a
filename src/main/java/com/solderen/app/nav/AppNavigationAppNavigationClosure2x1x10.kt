package com.solderen.app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solderen.app.ui.jadwal.JadwalScreen

internal class AppNavigationAppNavigationClosure2x1x10(private val navController: NavHostController) :
	@Composable
	AnimatedContentScope.(NavBackStackEntry) -> Unit
{
	@Composable
	override fun invoke(
		acsScope: AnimatedContentScope,
		navBackStackEntry: NavBackStackEntry,
	) {
        JadwalScreen(
            onNavigateBack = { navController.popBackStack() }
        )
    }
}
