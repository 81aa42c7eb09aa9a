package com.solderen.app.ui.nakes

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solderen.app.ui.dashboard.NakesTheme

// Send button content: a spinner while the note is being sent, else the send icon.
internal fun sendButtonContent(
    theme: NakesTheme,
    state: State<CatatanUiState>,
): @Composable () -> Unit = {
    if (state.value.isSending) {
        // A 20.dp spinner replaces the icon inside the button while isSending is true. The button
        // is disabled for that time.
        CircularProgressIndicator(Modifier.size(20.dp), color = theme.primary, strokeWidth = 2.dp)
    } else {
        // "Kirim" is what screen readers announce. The spinner has no description.
        Icon(Icons.AutoMirrored.Filled.Send, contentDescription = "Kirim", tint = theme.primary)
    }
}
