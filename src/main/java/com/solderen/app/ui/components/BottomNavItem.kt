/*
 * Holds one bottom navigation entry: route string, visible label and icon.
 */
package com.solderen.app.ui.components

import androidx.compose.ui.graphics.vector.ImageVector

data class BottomNavItem(val route: String, val label: String, val icon: ImageVector)
