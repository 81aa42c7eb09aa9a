/*
 * Wraps the journal screen as a destination, passing the tab callback straight through without
 * reading the back stack entry.
 */
package com.solderen.app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.solderen.app.ui.jurnal.JurnalScreen

internal fun jurnalDestination(
    onTabNavigate: (String) -> Unit
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    JurnalScreen(onTabNavigate)
}
