/*
 * Builds the navigation content for the chat list. Its back action pops the back stack, and its
 * open-chat action navigates to the thread route built from the other party's id and name.
 */
package com.solderen.app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.solderen.app.ui.chat.ChatListScreen

/**
 * The back stack entry is never read. Both callbacks are remembered against the controller, so
 * recomposition reuses the same lambdas.
 */
internal fun chatDestination(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }
        val onOpenChat: (Int, String) -> Unit = remember(navController) {
            { otherId, name -> navController.navigate(Routes.chatThread(otherId, name)) }
        }
        ChatListScreen(onBack = onBack, onOpenChat = onOpenChat)
}
