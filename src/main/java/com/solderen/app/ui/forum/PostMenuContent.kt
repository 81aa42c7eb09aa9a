/*
 * Builds the body of a post's options menu. It has one red delete entry, and tapping it hides the
 * menu and raises a confirmation flag rather than deleting the post directly.
 */
package com.solderen.app.ui.forum

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * Returns a lambda with a ColumnScope receiver, which fits a dropdown menu's content slot. Both
 * flags belong to the caller, and this code only writes to them.
 */
internal fun postMenuContent(
    menuOpen: MutableState<Boolean>,
    showDeleteConfirm: MutableState<Boolean>,
): @Composable ColumnScope.() -> Unit = {
    // Closes the menu and asks for confirmation before deleting the post
    val onClick: () -> Unit = remember {
        {
            menuOpen.value = false
            showDeleteConfirm.value = true
        }
    }
    DropdownMenuItem(
        text = { Text("Hapus", color = MaterialTheme.colorScheme.error) },
        onClick = onClick,
        leadingIcon = { Icon(Icons.Default.Delete, null, tint = MaterialTheme.colorScheme.error) },
    )
}
