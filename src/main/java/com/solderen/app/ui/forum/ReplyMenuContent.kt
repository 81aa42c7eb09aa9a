/*
 * Builds the body of a reply's options menu. It has one red delete entry that closes the menu and
 * then runs the given delete action at once, with no confirmation step.
 */
package com.solderen.app.ui.forum

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal fun replyMenuContent(
    onDelete: () -> Unit,
    menuOpen: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
    val onClick: () -> Unit = remember(onDelete) {
        {
            // The menu is closed first, so it is already dismissed when onDelete runs; the click
            // handler is remembered and rebuilt only when onDelete changes.
            menuOpen.value = false
            onDelete()
        }
    }
    DropdownMenuItem(
        text = { Text("Hapus", color = MaterialTheme.colorScheme.error) },
        onClick = onClick,
    )
}
