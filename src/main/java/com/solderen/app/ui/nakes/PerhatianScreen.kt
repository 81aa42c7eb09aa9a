/*
 * Shows patients who need attention, filtered by level. Level chips call setLevel with a key, or
 * with null for all. A count summary sits above a spinner, an error with retry, an empty message
 * or the patient cards. Each card derives its badge label and colour from the level string and
 * lists the alerts, the pain trend and the average values. Tapping a card passes the patient id
 * and name to onCatatan.
 */
package com.solderen.app.ui.nakes

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solderen.app.data.model.PerhatianItem
import com.solderen.app.ui.components.BrandSecondaryScaffold
import com.solderen.app.ui.dashboard.NakesTheme
import com.solderen.app.ui.theme.ErrorRed
import com.solderen.app.ui.theme.Gray500
import com.solderen.app.ui.theme.SuccessGreen
import com.solderen.app.ui.theme.WarningAmber

/**
 * The filter keys are null, "high", "medium" and "ok", where null means no filter. A chip is
 * selected when uiState.level equals its key, so no chip is highlighted if the level holds any
 * other value.
 */
private val LEVELS = listOf(null to "Semua", "high" to "Tinggi", "medium" to "Sedang", "ok" to "Aman")
/**
 * Pain trend texts by direction. Any direction not listed here shows "belum cukup data" on the
 * card.
 */
private val TRENDS = mapOf("up" to "naik ↑", "down" to "turun ↓", "stable" to "stabil")

/** Pasien yang perlu perhatian, dengan filter level; ketuk pasien untuk membuka catatannya. */
@Composable
fun PerhatianScreen(
    theme: NakesTheme,
    onBack: () -> Unit,
    onCatatan: (Int, String) -> Unit,
    viewModel: PerhatianViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on Unit, so load runs once when the screen enters composition and again only if the
    // screen leaves composition and returns.
    LaunchedEffect(Unit) { viewModel.load() }
    // Copied to a local so the null check in the when can smart-cast it for the list branch.
    val data = uiState.data

    // The chip row and summary sit outside the when below, so they stay visible during loading and
    // errors.
    BrandSecondaryScaffold("Perlu Perhatian", onBack) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp), Arrangement.spacedBy(8.dp)) {
                LEVELS.forEach { (key, label) ->
                    FilterChip(
                        selected = uiState.level == key,
                        onClick = { viewModel.setLevel(key) },
                        label = { Text(label) },
                        colors = FilterChipDefaults.filterChipColors(selectedContainerColor = theme.primary, selectedLabelColor = Color.White),
                    )
                }
            }
            // Shown whenever the data has a summary, even while a reload or an error is displayed.
            // For example, total 10, high 2, medium 3 and ok 5 reads "10 pasien · 2 tinggi · 3
            // sedang · 5 aman".
            data?.summary?.let { s ->
                Text("${s.total} pasien · ${s.high} tinggi · ${s.medium} sedang · ${s.ok} aman",
                    Modifier.padding(horizontal = 16.dp), color = Gray500, fontSize = 13.sp)
            }
            when {
                // Loading is tested first and hides any list still in data.
                uiState.isLoading -> Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator(color = theme.primary) }
                uiState.error != null -> Column(Modifier.fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
                    // orEmpty is used because the delegated uiState cannot be smart-cast, so error
                    // keeps its nullable type here.
                    Text(uiState.error.orEmpty(), color = ErrorRed)
                    // Retry calls the same load as the first composition.
                    TextButton(onClick = viewModel::load) { Text("Coba lagi", color = theme.primary) }
                }
                // A missing response and an empty result show the same message.
                data == null || data.data.isEmpty() -> Box(Modifier.fillMaxSize(), Alignment.Center) {
                    Text("Tidak ada pasien pada level ini.", color = Gray500)
                }
                else -> LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Keyed by patient id, which must be unique within the list.
                    items(data.data, key = { it.patient.id }) { item ->
                        PerhatianCard(item) { onCatatan(item.patient.id, item.patient.name) }
                    }
                }
            }
        }
    }
}

@Composable
private fun PerhatianCard(item: PerhatianItem, onClick: () -> Unit) {
    // Only "high" and "medium" get their own labels. "ok" and any unknown level both show as
    // "Aman" in SuccessGreen.
    val (label, color) = when (item.level) {
        "high" -> "Tinggi" to ErrorRed
        "medium" -> "Sedang" to WarningAmber
        else -> "Aman" to SuccessGreen
    }
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(14.dp)) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(item.patient.name, Modifier.weight(1f), fontWeight = FontWeight.SemiBold, fontSize = 16.sp)
                // RoundedCornerShape(50) means 50 percent corners, giving a pill. Its background
                // is the level colour at 15 percent alpha behind text in the full colour.
                Surface(shape = RoundedCornerShape(50), color = color.copy(alpha = 0.15f)) {
                    Text("$label · skor ${item.score}", Modifier.padding(10.dp, 4.dp), color = color, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                }
            }
            // Each alert becomes its own bullet line, and an empty alert list adds no lines.
            item.alerts.forEach { Text("• ${it.message}", fontSize = 13.sp) }
            // Null averages drop their parts. For example, direction "up", avgPain 4.26 and
            // avgMood null give "Tren nyeri: naik ↑ · rata-rata nyeri 4.3". format uses the
            // device's default locale, so the decimal separator may be a comma, as in "4,3".
            Text(
                "Tren nyeri: ${TRENDS[item.trend.direction] ?: "belum cukup data"}" +
                    item.metrics.avgPain?.let { " · rata-rata nyeri %.1f".format(it) }.orEmpty() +
                    item.metrics.avgMood?.let { " · mood %.1f".format(it) }.orEmpty(),
                color = Gray500, fontSize = 12.sp,
            )
        }
    }
}
