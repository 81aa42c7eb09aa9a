/*
 * Carries one entry's route, title, description and icon for display.
 */
package com.solderen.app.ui.lainnya

import androidx.compose.ui.graphics.vector.ImageVector

internal data class LainnyaItem(
    val route: String,
    val title: String,
    val description: String,
    val icon: ImageVector,
)
