package com.solderen.app.ui.lainnya

import androidx.compose.ui.graphics.vector.ImageVector

private data class LainnyaItem(
    val route: String,
    val title: String,
    val description: String,
    val icon: ImageVector,
)
