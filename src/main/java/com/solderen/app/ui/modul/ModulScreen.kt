/*
 * Lists education modules under a horizontal row of category filter chips, all driven by
 * ModulListViewModel's uiState. Picking a chip calls selectCategory with that category's key, or
 * with null for "Semua". Below the chips the screen shows a spinner, an error, an empty message or
 * module cards, and tapping a card sends its slug to onModulClick. ModulCard and categoryColor are
 * internal, and categoryColor is also used by the detail screen.
 */
package com.solderen.app.ui.modul

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solderen.app.data.model.Module
import com.solderen.app.ui.components.BrandSecondaryScaffold
import com.solderen.app.ui.theme.ErrorRed
import com.solderen.app.ui.theme.Mauve600

@Composable
fun ModulScreen(
    onNavigateBack: () -> Unit,
    onModulClick: (String) -> Unit,
    viewModel: ModulListViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    BrandSecondaryScaffold("Modul Edukasi", onNavigateBack) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // The chip row sits above the when, so the filters stay usable while loading and on
            // error.
            LazyRow(
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                item {
                    // The positional arguments are selected, onClick and label. "Semua" is
                    // selected exactly when no category is chosen.
                    FilterChip(uiState.selectedCategory == null, { viewModel.selectCategory(null) }, { Text("Semua") })
                }
                // Keyed by category key. Compose requires lazy keys to be unique, so duplicate
                // keys in categories would throw.
                items(uiState.categories, key = { it.key }) { cat ->
                    FilterChip(uiState.selectedCategory == cat.key, { viewModel.selectCategory(cat.key) }, { Text(cat.label) })
                }
            }
            when {
                uiState.isLoading -> Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator(color = Mauve600) }
                // Error is checked before modules, so any list still in state is hidden while an
                // error is set.
                uiState.error != null -> Text(uiState.error ?: "", Modifier.padding(16.dp), color = ErrorRed)
                // Reached only when not loading and with no error, so this means the current
                // filter returned nothing.
                uiState.modules.isEmpty() -> Text("Belum ada modul.", Modifier.padding(16.dp))
                else -> LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Keyed by slug, which must be unique in the list. The same slug is what
                    // onModulClick receives.
                    items(uiState.modules, key = { it.slug }) { ModulCard(it) { onModulClick(it.slug) } }
                }
            }
        }
    }
}

/**
 * Shows one module as a clickable card with its coloured category label over its title.
 */
@Composable
internal fun ModulCard(module: Module, onClick: () -> Unit) {
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        elevation = CardDefaults.cardElevation(2.dp),
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(module.categoryLabel, color = categoryColor(module.categoryColor), style = MaterialTheme.typography.labelMedium)
            Text(module.title, fontWeight = FontWeight.SemiBold)
        }
    }
}

/**
 * Android's parseColor throws IllegalArgumentException for strings it cannot parse, and
 * runCatching turns that into Mauve600. For example, "#1E88E5" gives that blue, while "#12" has
 * the wrong length, throws, and yields Mauve600.
 */
internal fun categoryColor(hex: String): Color =
    runCatching { Color(android.graphics.Color.parseColor(hex)) }.getOrDefault(Mauve600)
