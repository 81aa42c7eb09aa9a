/*
 * Shows one education module identified by slug. The screen asks ModulDetailViewModel to load it
 * and renders whatever uiState then holds: a spinner while loading, an error text when there is no
 * module, otherwise the scrolling content. Optional PDF and Canva links become buttons that hand
 * the URL and the module title to the caller's callbacks.
 */
package com.solderen.app.ui.modul

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solderen.app.ui.components.BrandSecondaryScaffold
import com.solderen.app.ui.theme.ErrorRed
import com.solderen.app.ui.theme.Mauve600

@Composable
fun ModulDetailScreen(
    slug: String,
    onNavigateBack: () -> Unit,
    onOpenPdf: (String, String) -> Unit,
    onOpenCanva: (String, String) -> Unit,
    viewModel: ModulDetailViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on slug, so load runs on first composition and again only when the slug changes, not
    // on every recomposition.
    LaunchedEffect(slug) { viewModel.load(slug) }
    // Copied to a local so the null checks below smart-cast it for the else branch.
    val module = uiState.module

    // The title falls back to "Modul" until a module is present.
    BrandSecondaryScaffold(module?.title ?: "Modul", onNavigateBack) { padding ->
        when {
            // Loading is tested first, so the spinner replaces the content even when a module from
            // an earlier load is still in state.
            uiState.isLoading -> Box(Modifier.fillMaxSize().padding(padding), Alignment.Center) {
                CircularProgressIndicator(color = Mauve600)
            }
            // Reached when not loading and there is no module. If error is also null, the text is
            // empty.
            module == null -> Text(uiState.error ?: "", Modifier.padding(padding).padding(16.dp), color = ErrorRed)
            else -> Column(
                Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // categoryColor falls back to Mauve600 when the module's colour string cannot be
                // parsed. The outer padding is applied before verticalScroll and the 16dp padding
                // after it, so the 16dp margin scrolls with the text.
                Text(module.categoryLabel, color = categoryColor(module.categoryColor), style = MaterialTheme.typography.labelLarge)
                Text(module.title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
                Text(module.content)
                // The filled PDF button appears only when pdfUrl is non-null.
                module.pdfUrl?.let { url ->
                    Button(
                        onClick = { onOpenPdf(url, module.title) },
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(containerColor = Mauve600),
                    ) { Text("Buka PDF") }
                }
                // The Canva link gets an outlined button. It is independent of the PDF one, so a
                // module can show both buttons, one, or neither.
                module.canvaUrl?.let { url ->
                    OutlinedButton(onClick = { onOpenCanva(url, module.title) }, modifier = Modifier.fillMaxWidth()) {
                        Text("Buka Materi Canva")
                    }
                }
            }
        }
    }
}
