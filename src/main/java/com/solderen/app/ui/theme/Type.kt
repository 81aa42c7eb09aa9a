/*
 * Font family and Material 3 typography definitions for the app's Compose theme.
 */
package com.solderen.app.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.solderen.app.R

/**
 * Maps five bundled Poppins files to the weights Light through Bold. A requested weight that is
 * not listed falls back to the nearest listed one.
 */
val poppins = FontFamily(
    Font(R.font.poppins_light, FontWeight.Light),
    Font(R.font.poppins_regular, FontWeight.Normal),
    Font(R.font.poppins_medium, FontWeight.Medium),
    Font(R.font.poppins_semibold, FontWeight.SemiBold),
    Font(R.font.poppins_bold, FontWeight.Bold),
)

val SoldeRenTypography = Typography()
