package com.solderen.app.ui.jurnal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Save button content: a spinner while submitting, else "Simpan".
internal fun saveButtonContent(
    uiState: State<JurnalUiState>,
): @Composable RowScope.() -> Unit = {
    if (uiState.value.isSubmitting) {
        CircularProgressIndicator(Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
    } else {
        Text("Simpan")
    }
}
