/*
 * Shows the appointment schedule screen: it reads the view model's UI state, shows two tabs that
 * switch the filter, then shows a spinner, an error text, an empty message or a scrolling list of
 * cards. Each card builds its date badge, weekday-and-time line and status chip from the
 * appointment's scheduledAt string and status fields. Time strings go through parseIso, which
 * converts zoned times to Asia/Jakarta local time. When parsing fails, the formatters fall back to
 * slices of the raw string. The screen keeps no state of its own, and filter changes go only
 * through viewModel.selectFilter.
 */
package com.solderen.app.ui.jadwal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solderen.app.data.model.Appointment
import com.solderen.app.ui.components.BrandSecondaryScaffold
import com.solderen.app.ui.theme.ErrorRed
import com.solderen.app.ui.theme.Mauve600
import com.solderen.app.ui.theme.SuccessGreen
import com.solderen.app.ui.theme.Teal600
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

@Composable
fun JadwalScreen(
    onNavigateBack: () -> Unit,
    viewModel: JadwalViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state triggers
    // recomposition of everything below.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    BrandSecondaryScaffold("Jadwal Kontrol", onNavigateBack) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {

            // The selected index comes from the filter: UPCOMING maps to 0 and any other filter
            // maps to 1, so the second tab is highlighted for ALL.
            TabRow(
                selectedTabIndex = if (uiState.filter == JadwalFilter.UPCOMING) 0 else 1,
                containerColor = MaterialTheme.colorScheme.surface,
                contentColor = Mauve600,
            ) {
                Tab(selected = uiState.filter == JadwalFilter.UPCOMING,
                    onClick = { viewModel.selectFilter(JadwalFilter.UPCOMING) },
                    text = { Text("Mendatang", fontWeight = FontWeight.SemiBold) })
                Tab(selected = uiState.filter == JadwalFilter.ALL,
                    onClick = { viewModel.selectFilter(JadwalFilter.ALL) },
                    text = { Text("Riwayat", fontWeight = FontWeight.SemiBold) })
            }

            when {
                // The branches are checked in order, so loading hides an error or an existing
                // list, and an error hides an empty or filled list.
                uiState.isLoading -> Box(Modifier.fillMaxSize(), Alignment.Center) {
                    CircularProgressIndicator(color = Mauve600)
                }
                // The elvis only satisfies the nullable type, because this branch is reached only
                // when error is non-null.
                uiState.error != null -> Text(uiState.error ?: "", Modifier.padding(16.dp), color = ErrorRed)
                uiState.appointments.isEmpty() -> EmptyState(uiState.filter)
                else -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(vertical = 10.dp)
                ) {
                    // Keying by id keeps each card's composition tied to its appointment when the
                    // list changes. LazyColumn requires keys to be unique, so a duplicate id would
                    // make it throw.
                    items(uiState.appointments, key = { it.id }) { appt ->
                        AppointmentCard(appt)
                    }
                }
            }
        }
    }
}

/**
 * Only the headline depends on the filter: UPCOMING gets the no-upcoming text and every other
 * filter gets the no-history text.
 */
@Composable
private fun EmptyState(filter: JadwalFilter) {
    Box(Modifier.fillMaxSize(), Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text("\uD83D\uDCC5", fontSize = 56.sp)
            Spacer(Modifier.height(8.dp))
            Text(
                if (filter == JadwalFilter.UPCOMING) "Tidak ada jadwal mendatang"
                else "Belum ada riwayat jadwal",
                fontSize = 18.sp, fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.height(4.dp))
            Text(
                "Jadwal kontrol akan ditambahkan oleh nakes.",
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}

@Composable
private fun AppointmentCard(appt: Appointment) {
    // statusInfo is composable because it reads MaterialTheme colours.
    val (statusColor, statusLabel) = statusInfo(appt)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp),
        shape = RoundedCornerShape(14.dp),
        elevation = CardDefaults.cardElevation(2.dp)
    ) {
        // The badge has a fixed 60dp width, and the details column takes the remaining width
        // through weight(1f).
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.Top) {
            // Date badge
            Surface(modifier = Modifier.width(60.dp),
                shape = RoundedCornerShape(10.dp),
                color = Teal600.copy(alpha = 0.12f)) {
                Column(
                    modifier = Modifier.padding(vertical = 8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // This is the unpadded day number of the parsed time. If parsing fails, it is
                    // the last two of the first ten characters, which is the day field of a
                    // yyyy-MM-dd prefix.
                    Text(formatDay(appt.scheduledAt),
                        fontSize = 22.sp, fontWeight = FontWeight.Bold, color = Teal600)
                    // This is the short Indonesian month name, or an empty string when the time
                    // cannot be parsed.
                    Text(formatMonth(appt.scheduledAt), fontSize = 12.sp, color = Teal600)
                }
            }
            Spacer(modifier = Modifier.width(14.dp))

            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A blank typeLabel falls back to the raw type code. weight(1f) pushes the
                    // status chip to the right edge.
                    Text(
                        appt.typeLabel.ifBlank { appt.type },
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier.weight(1f)
                    )
                    Surface(
                        shape = RoundedCornerShape(50),
                        color = statusColor.copy(alpha = 0.15f)
                    ) {
                        Text(statusLabel,
                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                            color = statusColor, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
                    }
                }

                Spacer(Modifier.height(4.dp))
                Text(formatTime(appt.scheduledAt),
                    color = Teal600, fontSize = 12.sp, fontWeight = FontWeight.Medium)

                // The null-or-blank check also lets location be passed to Text below as non-null.
                if (!appt.location.isNullOrBlank()) {
                    Spacer(Modifier.height(4.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(Icons.Default.LocationOn, null, modifier = Modifier.size(14.dp),
                            tint = MaterialTheme.colorScheme.onSurfaceVariant)
                        Spacer(Modifier.width(4.dp))
                        Text(appt.location, style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant)
                    }
                }

                // The doctor line appears only when a doctor object is present.
                appt.doctor?.let { dok ->
                    Spacer(Modifier.height(4.dp))
                    Text("Dokter: ${dok.name}",
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant)
                }

                // Notes are shown only when they contain non-whitespace text.
                if (!appt.notes.isNullOrBlank()) {
                    Spacer(Modifier.height(6.dp))
                    Text(appt.notes, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

/**
 * The order matters: isPast is checked first, so a cancelled past appointment is grey, not red.
 * ErrorRed applies only when neither isPast nor isUpcoming is set. The label falls back to the raw
 * status when statusLabel is blank.
 */
@Composable
private fun statusInfo(appt: Appointment): Pair<Color, String> {
    val color = when {
        appt.isPast     -> MaterialTheme.colorScheme.onSurfaceVariant
        appt.isUpcoming -> SuccessGreen
        appt.status == "cancelled" -> ErrorRed
        else            -> Mauve600
    }
    val label = appt.statusLabel.ifBlank { appt.status }
    return color to label
}

/**
 * This list is indexed by monthValue - 1, so month 1 reads "Jan" and month 12 reads "Des".
 */
private val MONTHS_ID = listOf("Jan","Feb","Mar","Apr","Mei","Jun","Jul","Agu","Sep","Okt","Nov","Des")

/**
 * The first attempt needs an offset and converts the instant to Jakarta time, so a time of 10:00
 * at offset Z becomes 17:00 (UTC+7). The fallback parses only the first 19 characters, which drops
 * fractional seconds and any trailing text. The fallback lambda runs outside runCatching, so if it
 * fails, the outer catch turns that failure into null.
 */
private fun parseIso(iso: String): LocalDateTime? = try {
    // A time with a zone (Z or an offset) is shown in WIB; one without is taken as WIB already.
    runCatching { OffsetDateTime.parse(iso).atZoneSameInstant(ZoneId.of("Asia/Jakarta")).toLocalDateTime() }
        .getOrElse { LocalDateTime.parse(iso.take(19)) }
} catch (_: Throwable) { null }

/** A time from the server as "yyyy-MM-dd HH:mm" in WIB, for lists that show when something happens. */
internal fun formatDateTime(iso: String): String = parseIso(iso)?.toString()?.replace('T', ' ')?.take(16) ?: iso.take(16).replace('T', ' ')

/**
 * A parsed day is not zero-padded (a 5 stays "5"), while the raw-string fallback keeps padding
 * such as "05".
 */
private fun formatDay(iso: String): String = parseIso(iso)?.dayOfMonth?.toString() ?: iso.take(10).takeLast(2)
/**
 * getOrElse returns an empty string for an out-of-range index instead of throwing.
 */
private fun formatMonth(iso: String): String = parseIso(iso)?.monthValue?.let { MONTHS_ID.getOrElse(it - 1) { "" } } ?: ""
/**
 * With the Indonesian locale, the pattern gives the full weekday name, a comma, the 24-hour time
 * and the suffix " WIB". An unparsable time returns the whole raw string, while a formatting error
 * returns only its first 16 characters.
 */
private fun formatTime(iso: String): String = try {
    parseIso(iso)?.format(DateTimeFormatter.ofPattern("EEEE, HH:mm", Locale("id")))
        ?.let { "$it WIB" } ?: iso
} catch (_: Throwable) { iso.take(16) }
