package com.solderen.app.ui.notifikasi

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solderen.app.data.model.Notification
import com.solderen.app.ui.components.BrandSecondaryScaffold
import com.solderen.app.ui.jadwal.formatDateTime
import com.solderen.app.ui.theme.CardCream
import com.solderen.app.ui.theme.Mauve600

/** Daftar notifikasi: tap untuk menandai dibaca, tombol kanan atas menandai semua. */
@Composable
fun NotifikasiScreen(
    onBack: () -> Unit,
    viewModel: NotifikasiViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle stops collecting while the screen is below STARTED.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // remember keeps one host across recompositions, so a snackbar being shown is not lost.
    val snackbarHostState = remember { SnackbarHostState() }

    // Restarts when either text changes. The error wins when both are set. showSnackbar suspends
    // until the snackbar is dismissed, so clearMessages runs only then. A key change before that
    // cancels this run, and clearMessages is skipped.
    LaunchedEffect(uiState.error, uiState.message) {
        (uiState.error ?: uiState.message)?.let { snackbarHostState.showSnackbar(it); viewModel.clearMessages() }
    }

    BrandSecondaryScaffold(
        title = "Notifikasi",
        onNavigateBack = onBack,
        actions = {
            IconButton(onClick = viewModel::markAllRead) { Icon(Icons.Default.Done, "Tandai semua dibaca") }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) }
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Loading is checked first, so an empty list during a load shows the spinner, not
            // "Belum ada notifikasi".
            when {
                uiState.isLoading -> CircularProgressIndicator(Modifier.align(Alignment.Center), color = Mauve600)
                uiState.notifications.isEmpty() -> Text(
                    "Belum ada notifikasi", Modifier.align(Alignment.Center),
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                else -> LazyColumn(contentPadding = PaddingValues(vertical = 8.dp)) {
                    // Items are keyed by id, which must be unique; LazyColumn rejects duplicate
                    // keys. A tap calls markAsRead only for unread items, so read ones send
                    // nothing.
                    items(uiState.notifications, key = { it.id }) { n ->
                        NotificationCard(n, onClick = { if (n.readAt == null) viewModel.markAsRead(n.id) })
                    }
                }
            }
        }
    }
}

/**
 * One notification as a clickable card. Unread state changes the background, the dot and the title
 * weight.
 */
@Composable
private fun NotificationCard(n: Notification, onClick: () -> Unit) {
    // A notification is unread exactly when readAt is null.
    val unread = n.readAt == null
    Card(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp).clickable(onClick = onClick),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = if (unread) CardCream else MaterialTheme.colorScheme.surface)
    ) {
        Row(Modifier.padding(14.dp), verticalAlignment = Alignment.Top) {
            // The 8.dp dot is always laid out; read items paint it in the surface colour, so the
            // text does not shift. The semantics give the read state to screen readers, since
            // colour alone is not announced.
            Box(
                Modifier.padding(top = 6.dp).size(8.dp)
                    .background(if (unread) Mauve600 else MaterialTheme.colorScheme.surface, CircleShape)
                    .semantics { contentDescription = if (unread) "Belum dibaca" else "Sudah dibaca" }
            )
            Spacer(Modifier.width(10.dp))
            // weight(1f) lets the text column take the width left after the dot and spacer.
            Column(Modifier.weight(1f)) {
                Text(n.title, fontWeight = if (unread) FontWeight.Bold else FontWeight.Normal)
                // A blank body is skipped, not shown as an empty line.
                if (n.body.isNotBlank()) Text(n.body, fontSize = 13.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                // The timestamp line appears only when createdAt is present.
                n.createdAt?.let {
                    Text(formatDateTime(it), fontSize = 11.sp, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
        }
    }
}
