/*
 * Chooses the inner content of the send button from the submit flag.
 */
package com.solderen.app.ui.forum

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Returns the content as a lambda instead of drawing it, so the caller can pass it into a button's
 * content slot.
 */
internal fun sendButtonContent(isSubmitting: Boolean): @Composable () -> Unit = {
    if (isSubmitting) {
        // While a send is in progress, an 18dp white spinner takes the icon's place.
        CircularProgressIndicator(
            modifier = Modifier.size(18.dp),
            color = Color.White,
            strokeWidth = 2.dp,
        )
    } else {
        // When idle, shows the auto-mirrored send icon, which flips in right-to-left layouts and
        // carries a content description.
        Icon(
            Icons.AutoMirrored.Filled.Send,
            contentDescription = "Kirim",
            tint = Color.White,
        )
    }
}
