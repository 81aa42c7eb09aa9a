/*
 * Hosts an Android WebView in the secondary scaffold and uses a fallback title when the given one
 * is blank.
 */
package com.solderen.app.ui.components

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** Halaman web (materi Canva) di dalam aplikasi. */
@Composable
fun WebViewScreen(url: String, title: String, onNavigateBack: () -> Unit) {
    BrandSecondaryScaffold(title.ifBlank { "Modul" }, onNavigateBack) { padding ->
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // JavaScript and DOM storage are enabled for pages that need them. A plain
                    // WebViewClient keeps link navigation inside this view instead of opening
                    // another app.
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    webViewClient = WebViewClient()
                    // The factory runs only when the view is created, and there is no update
                    // block, so a different url on recomposition does not reload the page.
                    loadUrl(url)
                }
            },
            modifier = Modifier.fillMaxSize().padding(padding),
        )
    }
}
