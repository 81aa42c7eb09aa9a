/*
 * Renders a full-width, tappable PinkCta card that stacks a small caption above a large uppercased
 * white title, both centered. The card receives onClick directly, and its default is a no-op
 * lambda.
 */
package com.solderen.app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solderen.app.ui.theme.PinkCta

/**
 * CTA banner: a caption over an uppercased white headline, stacked on the
 * solid [PinkCta] card.
 */
@Composable
fun CtaBanner(
    caption: String,
    title: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The caller's modifier gets fillMaxWidth appended, so the card spans whatever width the
    // parent allows. Zero elevation keeps the card flat, without a shadow.
    Card(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(containerColor = PinkCta),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        // The Column also fills the card's width, so CenterHorizontally centers each line across
        // the whole banner rather than inside a narrower column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 22.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // The caption uses a hard-coded dark rose color instead of a theme color, so it keeps
            // that tone whatever the color scheme, while its type style comes from bodyMedium.
            Text(
                text = caption,
                color = Color(0xFF5A2E3C),
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
            )
            // Kotlin's uppercase() is locale-independent, so "join us" always shows as "JOIN US".
            // The 14dp top padding sets the gap below the caption.
            Text(
                text = title.uppercase(),
                color = Color.White,
                fontSize = 28.sp,
                fontWeight = FontWeight.Light,
                letterSpacing = 1.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 14.dp),
            )
        }
    }
}
