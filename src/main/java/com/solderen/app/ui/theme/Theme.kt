/*
 * Builds fixed light and dark Material 3 color schemes from the palette and installs one, with the
 * app typography, around composable content. SoldeRenTheme picks the scheme from its darkTheme
 * flag, which defaults to the system setting, and recolors the status bar to the chosen
 * background. softBrandSurface reads the active scheme, so it returns these colors only when
 * called inside SoldeRenTheme content.
 */
package com.solderen.app.ui.theme

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * Roles not set here keep the lightColorScheme defaults.
 */
private val LightColors = lightColorScheme(
    // Primario plum
    primary = Mauve600,
    onPrimary = Color.White,
    primaryContainer = Pink100,
    onPrimaryContainer = Mauve700,
    // Secundario teal
    secondary = Teal600,
    onSecondary = Color.White,
    secondaryContainer = Color(0xFFCCFBF1),
    onSecondaryContainer = Teal700,
    // Terciario sky
    tertiary = Sky600,
    onTertiary = Color.White,
    tertiaryContainer = Color(0xFFE0F2FE),
    onTertiaryContainer = Sky700,
    // Superficies — fondo rosa, tarjetas crema
    background = BgGradTop,
    onBackground = Ink,
    surface = CardCream,
    onSurface = Ink,
    surfaceVariant = Pink100,
    onSurfaceVariant = InkMuted,
    // Error
    error = ErrorRed,
    onError = Color.White,
    outline = Pink200,
    outlineVariant = Pink100,
)

/**
 * Uses the Rose and Gray families instead of the plum ones, so dark primary is Rose400 over
 * onPrimary Rose900.
 */
private val DarkColors = darkColorScheme(
    primary = Rose400,
    onPrimary = Rose900,
    primaryContainer = Rose700,
    onPrimaryContainer = Rose100,
    secondary = Teal500,
    onSecondary = Color(0xFF003731),
    secondaryContainer = Teal700,
    onSecondaryContainer = Color(0xFFCCFBF1),
    background = Gray900,
    onBackground = Gray100,
    surface = Color(0xFF1F2937),
    onSurface = Gray100,
    surfaceVariant = Gray700,
    onSurfaceVariant = Gray300,
    error = Color(0xFFF87171),
    onError = Color(0xFF7F1D1D),
    outline = Gray500,
    outlineVariant = Gray700,
)

/** Tinte suave de marca: primaryContainer del tema actual con alfa 0.4. */
@Composable
fun softBrandSurface(): Color =
    MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.4f)

/**
 * Passing darkTheme = false forces LightColors and dark status bar icons whatever the system
 * setting.
 */
@Composable
fun SoldeRenTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    val colorScheme = if (darkTheme) DarkColors else LightColors
    // Status bar del color del fondo, iconos oscuros cuando el tema es claro.
    val view = LocalView.current
    // Skipped when the view reports edit mode, as in tool previews, where the Activity cast below
    // cannot be relied on.
    if (!view.isInEditMode) {
        // SideEffect runs after each successful recomposition, so the window follows a theme
        // switch.
        SideEffect {
            // A hosting context that is not an Activity makes this cast throw ClassCastException.
            val window = (view.context as Activity).window
            window.statusBarColor = colorScheme.background.toArgb()
            // A light status bar appearance draws dark icons, so they are dark only under the
            // light scheme.
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !darkTheme
        }
    }

    // Shapes are not passed, so they keep the MaterialTheme defaults.
    MaterialTheme(
        colorScheme = colorScheme,
        typography = SoldeRenTypography,
        content = content,
    )
}
