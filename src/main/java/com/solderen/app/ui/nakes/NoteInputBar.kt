/*
 * Builds a composable lambda whose controls read every value from the shared State<CatatanUiState>
 * and send every user change to CatatanViewModel. Data moves one way: view model methods update
 * the state, and the lambda re-reads state.value when it recomposes. The column is padded for the
 * navigation bar and the on-screen keyboard, so the bar stays above both.
 */
package com.solderen.app.ui.nakes

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solderen.app.ui.dashboard.NakesTheme

// Bottom input bar of the notes screen: follow-up checkbox, draft field and send button.
internal fun noteInputBar(
    viewModel: CatatanViewModel,
    theme: NakesTheme,
    state: State<CatatanUiState>
): @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .navigationBarsPadding()
                .imePadding()
                .padding(12.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The checkbox is controlled: it shows needsFollowup, and a toggle only calls
                // setNeedsFollowup. remember keyed on viewModel keeps the same callback reference
                // across recompositions, so it changes only when viewModel does.
                Checkbox(
                    checked = state.value.needsFollowup,
                    onCheckedChange = remember(viewModel) { viewModel::setNeedsFollowup },
                    colors = CheckboxDefaults.colors(checkedColor = theme.primary)
                )
                Text(
                    text = "Perlu tindak lanjut (tim penanganan diberi notifikasi)",
                    fontSize = 12.sp
                )
            }
            // Bottom alignment keeps the spacer and send button level with the field's lower edge
            // as the field grows.
            Row(
                verticalAlignment = Alignment.Bottom
            ) {
                // weight(1.0f) gives the field all width left after the spacer and button. It
                // shows draft, grows up to four lines and then scrolls.
                OutlinedTextField(
                    value = state.value.draft,
                    onValueChange = remember(viewModel) { viewModel::setDraft },
                    modifier = Modifier.weight(1.0f),
                    placeholder = { Text("Tulis catatan...") },
                    maxLines = 4,
                    shape = RoundedCornerShape(12.dp),
                    colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = theme.primary)
                )
                Spacer(
                    modifier = Modifier.width(8.dp)
                )
                // Enabled only when the draft has non-whitespace text and isSending is false. For
                // example, a draft of "  " keeps it disabled.
                IconButton(
                    onClick = remember(viewModel) { viewModel::send },
                    enabled = state.value.draft.isNotBlank() && !state.value.isSending,
                    content = sendButtonContent(theme, state)
                )
            }
        }
}
