package com.solderen.app.ui.jurnal

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

// The pain level, in the coloured badge beside the slider.
internal fun painLevelBadgeContent(
    painLevel: MutableFloatState,
): @Composable () -> Unit = {
    Box(contentAlignment = Alignment.Center) {
        Text("${painLevel.floatValue.toInt()}", color = Color.White, fontWeight = FontWeight.Bold)
    }
}
