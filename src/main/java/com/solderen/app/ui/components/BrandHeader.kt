/*
 * Lays out one full-width header row with a white heart icon, the title in uppercase poppins with
 * a soft shadow, and a caller-supplied action pushed to the far end. A weighted spacer before the
 * action takes all leftover width.
 */
package com.solderen.app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solderen.app.ui.theme.poppins

/** Brand row: heart icon, uppercase title and a trailing action slot. */
@Composable
fun BrandHeader(
    modifier: Modifier = Modifier,
    title: String = "Pro Cancerosa",
    action: @Composable () -> Unit = {},
) {
    // Padding follows fillMaxWidth, so the row spans its parent while the children sit 20 dp in
    // from the sides and 12 dp from the top and bottom.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription marks the icon as decorative for accessibility.
        Icon(
            imageVector = Icons.Outlined.Favorite,
            contentDescription = null,
            tint = Color.White,
            modifier = Modifier.size(38.dp),
        )
        Spacer(Modifier.width(12.dp))
        // uppercase() is locale-invariant, so the default title renders as "PRO CANCEROSA".
        Text(
            text = title.uppercase(),
            style = TextStyle(
                color = Color.White,
                fontSize = 24.sp,
                fontFamily = poppins,
                fontWeight = FontWeight.Medium,
                letterSpacing = 3.sp,
                shadow = Shadow(Color(0x33000000), Offset(0f, 1f), blurRadius = 4f),
            ),
        )
        // A weight of 1f absorbs the remaining width; with the default empty action this is just
        // blank space.
        Spacer(Modifier.weight(1f))
        action()
    }
}
