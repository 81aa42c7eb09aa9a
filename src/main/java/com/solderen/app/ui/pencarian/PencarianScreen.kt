package com.solderen.app.ui.pencarian

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solderen.app.ui.components.BrandSecondaryScaffold
import com.solderen.app.ui.modul.ModulCard
import com.solderen.app.ui.theme.ErrorRed
import com.solderen.app.ui.theme.Mauve600

/**
 * One query field, with chips choosing whether module or forum results are shown.
 */
@Composable
fun PencarianScreen(
    onBack: () -> Unit,
    onOpenModul: (String) -> Unit,
    onOpenForumPost: (Int) -> Unit,
    viewModel: PencarianViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    BrandSecondaryScaffold("Pencarian", onBack) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
            // Every keystroke goes to onQueryChange.
            OutlinedTextField(
                value = uiState.query,
                onValueChange = viewModel::onQueryChange,
                label = { Text("Cari modul atau diskusi") },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            )
            // Exactly one chip is selected, the one equal to uiState.source.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                FilterChip(uiState.source == PencarianSource.MODUL, { viewModel.selectSource(PencarianSource.MODUL) }, { Text("Modul") })
                FilterChip(uiState.source == PencarianSource.FORUM, { viewModel.selectSource(PencarianSource.FORUM) }, { Text("Forum") })
            }
            if (uiState.isLoading) LinearProgressIndicator(Modifier.fillMaxWidth(), color = Mauve600)
            uiState.error?.let { Text(it, color = ErrorRed) }
            // Only the list for the active source counts; results held for the other source are
            // ignored.
            val empty = if (uiState.source == PencarianSource.MODUL) uiState.modules.isEmpty() else uiState.posts.isEmpty()
            // The no-results line needs a finished search, no load running, an empty active list
            // and no error. It never shows before the first search or beside an error message.
            if (uiState.hasSearched && !uiState.isLoading && empty && uiState.error == null) {
                Text("Tidak ada hasil untuk \"${uiState.query}\".", Modifier.padding(vertical = 16.dp))
            }
            LazyColumn(contentPadding = PaddingValues(vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                if (uiState.source == PencarianSource.MODUL) {
                    // Modules are keyed by slug and posts by id; each must be unique within its
                    // list.
                    items(uiState.modules, key = { it.slug }) { ModulCard(it) { onOpenModul(it.slug) } }
                } else {
                    items(uiState.posts, key = { it.id }) { post ->
                        Card(onClick = { onOpenForumPost(post.id) }, Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp)) {
                            Column(Modifier.padding(16.dp)) {
                                Text(post.title, fontWeight = FontWeight.SemiBold)
                                // The body is cut to two lines as a preview; the full post opens
                                // on tap.
                                Text(post.body, maxLines = 2, style = MaterialTheme.typography.bodySmall)
                            }
                        }
                    }
                }
            }
        }
    }
}
