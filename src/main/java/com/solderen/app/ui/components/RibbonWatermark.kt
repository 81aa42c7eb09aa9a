/*
 * Draws a ribbon outline on a Canvas from two stroked paths, a loop and a pair of tails, that
 * share one color, alpha and stroke width. Every coordinate is a fraction of the canvas size, so
 * the shape scales with the size the modifier gives it.
 */
package com.solderen.app.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import com.solderen.app.ui.theme.PinkHero

/**
 * Vector pink-ribbon watermark: a stroked loop plus two tails, drawn at
 * reduced opacity.
 */
@Composable
fun RibbonWatermark(
    modifier: Modifier = Modifier,
    color: Color = PinkHero,
    alpha: Float = 0.35f,
) {
    Canvas(modifier = modifier) {
        val w = size.width
        val h = size.height
        // The stroke width depends only on the width, so a 100px-wide canvas gets a 16px stroke at
        // any height, and a non-square canvas changes how thick the ribbon looks.
        val sw = w * 0.16f

        val loop = Path().apply {
            moveTo(w * 0.34f, h * 0.58f)
            // The second control point's y of -0.04h lies above the top edge and pulls the loop's
            // crown upward.
            cubicTo(w * 0.04f, h * 0.2f, w * 0.42f, h * -0.04f, w * 0.52f, h * 0.24f)
            cubicTo(w * 0.62f, h * 0.52f, w * 0.96f, h * 0.22f, w * 0.66f, h * 0.58f)
        }
        // The moveTo between the lines makes two separate segments. Both start at mid-height and
        // fan outward, ending at 0.98h.
        val tails = Path().apply {
            moveTo(w * 0.44f, h * 0.5f)
            lineTo(w * 0.32f, h * 0.98f)
            moveTo(w * 0.58f, h * 0.5f)
            lineTo(w * 0.7f, h * 0.98f)
        }
        // Both paths use the alpha parameter for opacity, and round caps soften the ends of the
        // loop and tails.
        drawPath(loop, color = color, alpha = alpha,
            style = Stroke(width = sw, cap = StrokeCap.Round))
        drawPath(tails, color = color, alpha = alpha,
            style = Stroke(width = sw, cap = StrokeCap.Round))
    }
}
