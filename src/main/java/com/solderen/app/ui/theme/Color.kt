/*
 * Declares the app's colors as top-level Compose Color constants in ARGB hex, grouped by hue
 * family with numbered shades that darken as the number rises. The theme file maps many of them
 * into its light and dark Material schemes.
 */
package com.solderen.app.ui.theme

import androidx.compose.ui.graphics.Color

// Paleta de la app.
val Rose50 = Color(0xFFFFF1F2)
/**
 * The leading FF byte in each literal is alpha, so every color here is fully opaque.
 */
val Rose100 = Color(0xFFFFE4E6)
val Rose200 = Color(0xFFFECDD3)
val Rose400 = Color(0xFFFB7185)
val Rose500 = Color(0xFFF43F5E)
val Rose600 = Color(0xFFE11D48)
val Rose700 = Color(0xFFBE123C)
val Rose800 = Color(0xFF9F1239)
val Rose900 = Color(0xFF881337)

val Teal500 = Color(0xFF14B8A6)
val Teal600 = Color(0xFF0D9488)
val Teal700 = Color(0xFF0F766E)

val Sky400 = Color(0xFF38BDF8)
val Sky600 = Color(0xFF0284C7)
val Sky700 = Color(0xFF0369A1)

val Cyan500 = Color(0xFF06B6D4)
val Cyan600 = Color(0xFF0891B2)
val Cyan700 = Color(0xFF0E7490)

val Indigo500 = Color(0xFF6366F1)
val Indigo600 = Color(0xFF4F46E5)

val Gray50 = Color(0xFFF9FAFB)
val Gray100 = Color(0xFFF3F4F6)
val Gray200 = Color(0xFFE5E7EB)
val Gray300 = Color(0xFFD1D5DB)
val Gray500 = Color(0xFF6B7280)
val Gray700 = Color(0xFF374151)
val Gray900 = Color(0xFF111827)

val ErrorRed = Color(0xFFDC2626)
val SuccessGreen = Color(0xFF16A34A)
val WarningAmber = Color(0xFFD97706)

val Pink50 = Color(0xFFFDEFF3)
val Pink100 = Color(0xFFFBE0E7)
val Pink200 = Color(0xFFF6C9D5)

// Gradiente de fondo.
val BgGradTop = Color(0xFFFCE7EC)
/**
 * Paired with BgGradTop, which the light scheme also uses as background and so as the status bar
 * color.
 */
val BgGradBottom = Color(0xFFF8D3DC)

// Superficie crema de las cards.
val CardCream = Color(0xFFFFF5F8)

// Familia plum.
val Mauve500 = Color(0xFFC56B86)
/**
 * Mauve600 is the light scheme's primary and Mauve700 its onPrimaryContainer.
 */
val Mauve600 = Color(0xFFB25677)
val Mauve700 = Color(0xFF8E4360)

val PinkCta = Color(0xFFE89BB0)

val PinkHero = Color(0xFFF3A9BE)

// Tinta sobre superficies claras.
val Ink = Color(0xFF3A2C30)
/**
 * InkMuted is the light scheme's onSurfaceVariant, while Ink serves as onBackground and onSurface.
 */
val InkMuted = Color(0xFF7A6A6F)

val WaveFill = Color(0xFFFBDCE5)
