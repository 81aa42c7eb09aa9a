/*
 * Per-role visual settings: a label, two colors and a badge text.
 */
package com.solderen.app.ui.dashboard

import androidx.compose.ui.graphics.Color

data class NakesTheme(
    val roleLabel: String,
    val primary: Color,
    val primaryDark: Color,
    val verifiedBadge: String
)
