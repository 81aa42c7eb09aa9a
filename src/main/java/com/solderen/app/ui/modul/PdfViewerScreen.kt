/*
 * Shows a PDF as a scrolling column of page images. The screen asks the view model to load the url
 * and title, then switches on its state between a spinner, error text and the page list for a
 * ready local uri. The page list first reads every page's width and height in one pass off the
 * main thread, so each slot gets its aspect ratio before anything is drawn. Each item then reopens
 * the file and renders only its own page, with openPdf closing the descriptor and renderer after
 * every pass.
 */
package com.solderen.app.ui.modul

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solderen.app.ui.components.BrandSecondaryScaffold
import com.solderen.app.ui.theme.ErrorRed
import com.solderen.app.ui.theme.Mauve600
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun PdfViewerScreen(
    url: String,
    title: String,
    onNavigateBack: () -> Unit,
    viewModel: PdfViewerViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Keyed on url, so loading runs again only when url changes, not on every recomposition; a new
    // title alone does not reload.
    LaunchedEffect(url) { viewModel.load(url, title) }

    BrandSecondaryScaffold(title.ifBlank { "Modul PDF" }, onNavigateBack) { padding ->
        Box(Modifier.fillMaxSize().padding(padding), Alignment.Center) {
            when (val s = state) {
                PdfViewerState.Loading -> CircularProgressIndicator(color = Mauve600)
                is PdfViewerState.Error -> Text(s.message, Modifier.padding(16.dp), color = ErrorRed)
                is PdfViewerState.Ready -> PdfPages(s.uri)
            }
        }
    }
}

@Composable
private fun PdfPages(uri: Uri) {
    val file = File(uri.path!!)
    // Only the page sizes up front; each page is rendered while it is on screen.
    val sizes = produceState<List<Pair<Int, Int>>?>(null, uri) {
        value = withContext(Dispatchers.IO) {
            // Any failure while opening or measuring becomes an empty list, which shows the
            // message below instead of leaving the spinner up.
            runCatching { openPdf(file) { r -> (0 until r.pageCount).map { i -> r.openPage(i).use { it.width to it.height } } } }.getOrDefault(emptyList())
        }
    }.value
    when {
        // Null is the starting value until the IO work finishes.
        sizes == null -> CircularProgressIndicator(color = Mauve600)
        sizes.isEmpty() -> Text("PDF tidak dapat ditampilkan.", Modifier.padding(16.dp))
        else -> LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            itemsIndexed(sizes) { i, (width, height) ->
                val page = produceState<Bitmap?>(null, file, i) {
                    // Each item opens its own renderer; if rendering fails, the page stays null
                    // and the slot is left blank at its reserved size.
                    value = withContext(Dispatchers.IO) { runCatching { openPdf(file) { renderPage(it, i) } }.getOrNull() }
                }.value
                // A 612 by 792 page gives a ratio of about 0.77, so the slot's height is fixed
                // before its bitmap exists.
                Box(Modifier.fillMaxWidth().aspectRatio(width.toFloat() / height)) {
                    if (page != null) Image(page.asImageBitmap(), "Halaman ${i + 1}", Modifier.fillMaxSize())
                }
            }
        }
    }
}

/** Opens [file] for [block]; the descriptor is closed even when the renderer can't read it. */
private fun <T> openPdf(file: File, block: (PdfRenderer) -> T): T =
    ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { fd -> PdfRenderer(fd).use(block) }

/**
 * The bitmap is twice the page size, so a 612 by 792 page becomes 1224 by 1584 pixels for sharper
 * display.
 */
private fun renderPage(renderer: PdfRenderer, i: Int): Bitmap =
    renderer.openPage(i).use { page ->
        Bitmap.createBitmap(page.width * 2, page.height * 2, Bitmap.Config.ARGB_8888).apply {
            // A new ARGB bitmap starts transparent, so it is filled with white first to give pages
            // without their own background a white one.
            eraseColor(android.graphics.Color.WHITE)
            // With a null clip and a null transform, the whole page is scaled to fill the bitmap.
            page.render(this, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        }
    }
