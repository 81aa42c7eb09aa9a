/*
 * Models the PDF viewer's three states: loading, ready with a Uri to show, or failed with a
 * message.
 */
package com.solderen.app.ui.modul

import android.net.Uri

sealed interface PdfViewerState {
    data object Loading : PdfViewerState
    data class Ready(val uri: Uri) : PdfViewerState
    data class Error(val message: String) : PdfViewerState
}
