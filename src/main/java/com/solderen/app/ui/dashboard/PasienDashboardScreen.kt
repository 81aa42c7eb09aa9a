/*
 * Renders the patient home screen from DashboardViewModel as a loading spinner, an error with a
 * retry button, or the full dashboard. The dashboard is reloaded every time the screen enters
 * composition. DashboardContent draws it from the Success state's user and stats. Stat cards and
 * the final banner navigate by passing route strings to onTabNavigate. The mood buttons call
 * submitMood with a score from 1 to 5. The slides and tip cards come from fixed lists in this
 * file.
 */
package com.solderen.app.ui.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solderen.app.ui.components.BrandBackground
import com.solderen.app.ui.components.BrandHeader
import com.solderen.app.ui.components.CtaBanner
import com.solderen.app.ui.components.HeroSlide
import com.solderen.app.ui.components.StatCard
import com.solderen.app.ui.jadwal.formatDateTime
import com.solderen.app.ui.main.PasienScaffold
import com.solderen.app.ui.theme.ErrorRed
import com.solderen.app.ui.theme.Mauve500
import com.solderen.app.ui.theme.Mauve700
import com.solderen.app.ui.theme.Rose600
import com.solderen.app.ui.theme.Sky600
import com.solderen.app.ui.theme.Teal600
import com.solderen.app.ui.theme.WarningAmber

/**
 * Index i holds the emoji and label for mood score i + 1, so scores run from 1 to 5. The mood
 * buttons and moodLabel both depend on this order.
 */
private val MOODS = listOf("😢" to "Sedih", "🙁" to "Kurang baik", "😐" to "Biasa", "🙂" to "Baik", "😄" to "Senang")

private val HERO_SLIDES = listOf(
    HeroSlide("Kamu tidak sendiri", "Catat gejala, minum obat tepat waktu, dan tetap terhubung."),
    HeroSlide("Kenali tubuhmu", "Jurnal gejala membantu dokter memahami kondisimu."),
)

private val HOME_CATEGORIES = listOf(
    HomeCategory("Nutrisi", "Makan bergizi", "Perbanyak sayur, buah, dan protein."),
    HomeCategory("Aktivitas", "Tetap bergerak", "Jalan santai 30 menit sehari."),
    HomeCategory("Emosi", "Jaga perasaan", "Ceritakan perasaanmu di forum."),
)

/**
 * Maps a score back to its entry by subtracting one, and falls back to the bare number when the
 * score is outside the list. For example, 4 gives index 3, the Baik entry, while 0 or 6 give "0"
 * or "6".
 */
private fun moodLabel(mood: Int) = MOODS.getOrNull(mood - 1)?.let { (emoji, label) -> "$emoji $label" } ?: "$mood"

@Composable
fun PasienDashboardScreen(
    onTabNavigate: (String) -> Unit,
    viewModel: DashboardViewModel = hiltViewModel(),
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Muat ulang saat kembali ke beranda (notifikasi dibaca, obat atau jurnal baru).
    LaunchedEffect(Unit) { viewModel.loadDashboard() }
    // The same onTabNavigate callback is handed to both PasienScaffold and the dashboard content.
    PasienScaffold("pasien_dashboard", onTabNavigate, { Text("SoldeRen") }) { padding ->
        BrandBackground(Modifier.padding(padding)) {
            // Binding uiState to a local val lets the Error and Success branches smart-cast it and
            // read their fields.
            when (val state = uiState) {
                DashboardUiState.Loading -> Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator() }
                is DashboardUiState.Error -> Column(Modifier.padding(24.dp)) {
                    Text(state.message)
                    Button(onClick = viewModel::loadDashboard) { Text("Coba lagi") }
                }
                is DashboardUiState.Success -> DashboardContent(state, onTabNavigate, viewModel::submitMood)
            }
        }
    }
}

/**
 * A card with a colored title above arbitrary content, used for every titled block of the
 * dashboard.
 */
@Composable
private fun Section(title: String, content: @Composable () -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(title, fontWeight = FontWeight.SemiBold, color = Mauve700)
            content()
        }
    }
}

/**
 * Lays out the Success state top to bottom in one vertical scroll. The order is greeting,
 * horizontally scrolling hero slides, and four stat cards in two rows. Then come the reminder,
 * appointment, pain trend, mood and quote sections, the fixed tip sections, and a closing banner.
 */
@Composable
private fun DashboardContent(state: DashboardUiState.Success, onNavigate: (String) -> Unit, onMood: (Int, String) -> Unit) {
    val stats = state.stats
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        BrandHeader()
        Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("Halo, ${state.user.name}", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
            Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                HERO_SLIDES.forEach { slide ->
                    Card(Modifier.width(280.dp)) {
                        Column(Modifier.padding(16.dp)) {
                            Text(slide.title, fontWeight = FontWeight.Bold)
                            Text(slide.subtitle, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // A null last pain level shows as "-". Each card sends its own route string
                // (jurnal, obat, jadwal, notifikasi) to onNavigate.
                StatCard("🩺", stats.lastPainLevel?.toString() ?: "-", "Nyeri terakhir", Rose600, onClick = { onNavigate("jurnal") }, modifier = Modifier.weight(1f))
                StatCard("💊", "${stats.activeMedications}", "Obat aktif", Teal600, onClick = { onNavigate("obat") }, modifier = Modifier.weight(1f))
            }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                StatCard("📅", "${stats.upcomingAppointments}", "Jadwal mendatang", Sky600, onClick = { onNavigate("jadwal") }, modifier = Modifier.weight(1f))
                StatCard("🔔", "${stats.unreadNotifications}", "Notifikasi baru", WarningAmber, onClick = { onNavigate("notifikasi") }, modifier = Modifier.weight(1f))
            }
            Section("Pengingat obat hari ini ${stats.reminderNow}") {
                // Both the empty text and the forEach run, but an empty loop draws nothing, so
                // only the message shows. A missing schedule prints "-" and a missing dosage
                // prints nothing.
                if (stats.todayReminders.isEmpty()) Text("Tidak ada pengingat hari ini.")
                stats.todayReminders.forEach { Text("${it.schedule ?: "-"}  ${it.name} ${it.dosage ?: ""}") }
            }
            Section("Jadwal berikutnya") {
                if (stats.upcomingAppointmentsList.isEmpty()) Text("Belum ada jadwal.")
                stats.upcomingAppointmentsList.forEach {
                    // A blank typeLabel falls back to the raw type, and a null location prints
                    // nothing.
                    Text("${formatDateTime(it.scheduledAt)}  ${it.typeLabel.ifBlank { it.type }}  ${it.location ?: ""}")
                }
            }
            Section("Tren nyeri") {
                if (stats.trend.isEmpty()) Text("Belum ada catatan gejala.")
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.Bottom) {
                    stats.trend.forEach {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // Bar height is a 4 dp base plus 8 dp per pain level: level 0 is 4 dp,
                            // level 5 is 44 dp, and level 10 is 84 dp. The row aligns bars to its
                            // bottom so they rise from a common baseline.
                            Box(Modifier.size(14.dp, (4 + it.painLevel * 8).dp).background(Mauve500))
                            Text("${it.painLevel}", fontSize = 11.sp)
                        }
                    }
                }
            }
            Section("Bagaimana perasaanmu hari ini?") {
                Row {
                    // Button i submits score i + 1 with an empty note. All buttons are disabled
                    // while a submission is in progress.
                    MOODS.forEachIndexed { i, (emoji, _) ->
                        TextButton(onClick = { onMood(i + 1, "") }, enabled = !stats.moodSubmitting) { Text(emoji, fontSize = 24.sp) }
                    }
                }
                Text(stats.todayMood?.let { "Mood hari ini: ${moodLabel(it.mood)}" } ?: "Belum ada mood hari ini.")
                stats.moodError?.let { Text(it, color = ErrorRed) }
                // History entries also go through moodLabel, so an unknown score shows as its
                // number.
                if (stats.moodHistory.isNotEmpty()) Text("Riwayat: " + stats.moodHistory.joinToString("  ") { moodLabel(it.mood) })
            }
            // The quote section is left out entirely when there is no quote, and the author line
            // appears only when set.
            stats.quote?.let { q ->
                Section("Kutipan hari ini") {
                    Text("\"${q.text}\"")
                    q.author?.let { Text("— $it", style = MaterialTheme.typography.bodySmall) }
                }
            }
            HOME_CATEGORIES.forEach { Section("${it.tag} · ${it.title}") { Text(it.body) } }
            CtaBanner("Sudah mencatat gejala hari ini?", "Catat jurnal", onClick = { onNavigate("jurnal") })
        }
    }
}

