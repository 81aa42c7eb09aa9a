/*
 * Wraps a Material 3 Scaffold with a fixed top app bar for secondary screens. The bottom bar,
 * snackbar host, actions and content are passed through unchanged.
 */
package com.solderen.app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.solderen.app.ui.theme.BgGradTop
import com.solderen.app.ui.theme.Mauve700

/** Scaffold layar sekunder: judul dan tombol kembali di atas. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BrandSecondaryScaffold(
    title: String,
    onNavigateBack: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    // content receives the Scaffold's inner padding. Callers must apply it themselves, as
    // ChatThreadScreen and WebViewScreen do, or the body is drawn under the top and bottom bars.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title, fontWeight = FontWeight.SemiBold) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        // The icon only calls onNavigateBack; popping the screen is left to the
                        // caller.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Kembali")
                    }
                },
                actions = actions,
                colors = TopAppBarDefaults.topAppBarColors(containerColor = BgGradTop, titleContentColor = Mauve700),
            )
        },
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        content = content,
    )
}
