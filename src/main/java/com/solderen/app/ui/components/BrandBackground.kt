/*
 * Fills the available space with a top-to-bottom brand gradient, then layers an optional corner
 * watermark and the caller's content inside one Box.
 */
package com.solderen.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import com.solderen.app.ui.theme.BgGradBottom
import com.solderen.app.ui.theme.BgGradTop

/** Full-bleed gradient background with optional ribbon watermark. */
@Composable
fun BrandBackground(
    modifier: Modifier = Modifier,
    showRibbon: Boolean = true,
    content: @Composable () -> Unit,
) {
    // fillMaxSize follows the caller's modifier, so the gradient always spans the full parent.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(listOf(BgGradTop, BgGradBottom)),
            ),
    ) {
        if (showRibbon) {
            // Pinned as a 150 dp square at the top-end corner.
            RibbonWatermark(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(150.dp),
            )
        }
        // Emitted last, so content draws above the gradient and watermark.
        content()
    }
}
