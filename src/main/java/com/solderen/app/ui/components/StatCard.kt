/*
 * Provides two stateless Compose pieces: a stat card with a tinted icon square beside a large
 * colored value and a small label, and a pill that maps a role key to a display label and theme
 * color. Each applies the caller's Modifier to its outermost container.
 */
package com.solderen.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solderen.app.ui.theme.Cyan600
import com.solderen.app.ui.theme.Indigo600
import com.solderen.app.ui.theme.Rose600
import com.solderen.app.ui.theme.Sky600
import com.solderen.app.ui.theme.Teal600

/**
 * StatCard — kartu statistik dengan emoji icon dan warna tema.
 */
@Composable
fun StatCard(
    icon: String,
    value: String,
    label: String,
    color: Color,
    background: Color = color.copy(alpha = 0.1f),
    onClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // The click handler is added only when onClick is given, so a card without one gets no click
    // handling or ripple. It is chained after the caller's modifier, so any padding the caller
    // passed lies outside the clickable area.
    val rootModifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier

    Card(
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(2.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        modifier = rootModifier,
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The background parameter defaults to the accent color at 10% alpha, so by default
            // the icon sits on a faint tint of the value's color.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(background, RoundedCornerShape(12.dp)),
                contentAlignment = Alignment.Center,
            ) {
                // The icon is drawn as plain text at 22sp, not as an image resource.
                Text(text = icon, fontSize = 22.sp)
            }

            Spacer(Modifier.width(12.dp))

            Column {
                // Only the value carries the card's accent color; the label below uses the theme's
                // onSurfaceVariant.
                Text(
                    text = value,
                    color = color,
                    fontWeight = FontWeight.Bold,
                    fontSize = 24.sp,
                )
                Text(
                    text = label,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}

// ─── Role Pill ────────────────────────────────────────────────────────────────

@Composable
fun RolePill(role: String, modifier: Modifier = Modifier) {
    // Matching is exact and case-sensitive, so "Dokter", an empty string or any unknown role falls
    // through to the Penyintas label with Rose600.
    val (label, color) = when (role) {
        "dokter"  -> "Dokter"   to Teal600
        "perawat" -> "Perawat"  to Sky600
        "admin"   -> "Admin"    to Indigo600
        "kader"   -> "Kader"    to Cyan600
        else      -> "Penyintas" to Rose600
    }
    // RoundedCornerShape(50) means 50 percent corners, which gives fully rounded ends. The fill is
    // the role color at 15% alpha behind text in the full color.
    Surface(
        shape  = RoundedCornerShape(50),
        color  = color.copy(alpha = 0.15f),
        modifier = modifier,
    ) {
        Text(
            text = label,
            color = color,
            style = MaterialTheme.typography.labelSmall,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
        )
    }
}
