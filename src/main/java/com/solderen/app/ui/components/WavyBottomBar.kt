/*
 * Draws a fixed-height bottom navigation bar. Two wave shapes are painted on a Canvas as the
 * background, and a row of icon-and-label items sits over the bottom edge. The caller owns the
 * navigation state: it passes in the current route. The bar only reports taps on other items
 * through onNavigate and holds no selection of its own.
 */
package com.solderen.app.ui.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solderen.app.ui.theme.InkMuted
import com.solderen.app.ui.theme.Mauve600
import com.solderen.app.ui.theme.WaveFill

@Composable
fun WavyBottomBar(
    items: List<BottomNavItem>,
    currentRoute: String,
    onNavigate: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier
            .fillMaxWidth()
            .height(96.dp)
    ) {
        // Two layered wave shapes filling the background of the bar
        Canvas(Modifier.fillMaxSize()) {
            val w = size.width
            val h = size.height
            // Each wave starts at startY on the left edge and curves through two control points at
            // 30% and 55% of the width. It ends on the right edge at startY minus 0.4 amp, then
            // closes along the bottom so the area under the curve is filled. For example, with h =
            // 100: startY = 40 and amp = 18, so the right end is at 32.8.
            fun wave(startY: Float, amp: Float) = Path().apply {
                moveTo(0f, startY)
                cubicTo(w * 0.30f, startY - amp, w * 0.55f, startY + amp, w, startY - amp * 0.4f)
                lineTo(w, h)
                lineTo(0f, h)
                close()
            }
            // The paler, higher wave is drawn first. The opaque lower wave then covers all but a
            // band of it along the top.
            drawPath(wave(h * 0.40f, h * 0.18f), WaveFill.copy(alpha = 0.55f))
            drawPath(wave(h * 0.54f, h * 0.15f), WaveFill)
        }

        // Bottom alignment plus navigationBarsPadding keeps the items above the system navigation
        // inset while the waves still fill the whole 96 dp.
        Row(
            Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(top = 6.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Bottom,
        ) {
            items.forEach { item ->
                val selected = item.route == currentRoute
                // Selection is an exact string match, so no item is highlighted when currentRoute
                // matches none, and every item sharing that route is highlighted.
                val tint = if (selected) Mauve600 else InkMuted
                // The source exists only because indication is null, which removes the press
                // ripple.
                val interaction = remember { MutableInteractionSource() }
                Column(
                    Modifier
                        .clickable(interactionSource = interaction, indication = null) {
                            // Tapping the already-selected item does nothing, so the caller never
                            // receives its own current route.
                            if (!selected) onNavigate(item.route)
                        }
                        .padding(horizontal = 4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The label doubles as the accessibility description.
                    Icon(item.icon, contentDescription = item.label, modifier = Modifier.size(24.dp), tint = tint)
                    Spacer(Modifier.height(3.dp))
                    Text(
                        item.label,
                        color = tint,
                        fontSize = 11.sp,
                        fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Normal,
                    )
                }
            }
        }
    }
}
