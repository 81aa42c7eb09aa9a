/*
 * Shows the patient's "Lainnya" tab as a vertical list of fixed destinations followed by a logout
 * row. Each destination row passes its route string to onNavigate. The logout row calls the
 * dashboard view model's logout and gives it onLogout, so when onLogout runs is decided by that
 * view model. The whole list sits inside PasienScaffold, with "lainnya" passed as the current
 * route to the tab bar.
 */
package com.solderen.app.ui.lainnya

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.solderen.app.ui.dashboard.DashboardViewModel
import com.solderen.app.ui.main.PasienScaffold
import com.solderen.app.ui.theme.Mauve600

/**
 * Fixed menu entries, shown top to bottom in list order. Adding an entry here is enough to show a
 * new row, but its route only works if the caller of onNavigate knows it.
 */
private val ITEMS = listOf(
    LainnyaItem("jadwal", "Jadwal Kontrol", "Jadwal kontrol dan terapi dari dokter", Icons.Default.DateRange),
    LainnyaItem("modul", "Modul Edukasi", "Bacaan dari tenaga kesehatan", Icons.AutoMirrored.Filled.List),
    LainnyaItem("riwayat", "Riwayat Pengobatan", "Diagnosis, operasi, kemoterapi, radiasi", Icons.Default.Edit),
    LainnyaItem("imt", "Kalkulator IMT", "Hitung indeks massa tubuh", Icons.Default.Favorite),
    LainnyaItem("panduan", "Panduan", "Cara memakai aplikasi", Icons.Default.Info),
    LainnyaItem("notifikasi", "Notifikasi", "Pengingat dan pemberitahuan", Icons.Default.Notifications),
    LainnyaItem("pencarian", "Pencarian", "Cari modul dan diskusi forum", Icons.Default.Search),
    LainnyaItem("chat", "Chat", "Pesan dengan dokter dan perawat", Icons.Default.Email),
    LainnyaItem("profil", "Profil", "Akun dan data diri", Icons.Default.Person),
)

/**
 * The view model defaults to the Hilt-provided DashboardViewModel, and this screen uses it only
 * for logout.
 */
@Composable
fun LainnyaScreen(
    onNavigate: (String) -> Unit,
    onLogout: () -> Unit,
    viewModel: DashboardViewModel = hiltViewModel()
) {
    // "lainnya" must match this tab's entry in PASIEN_TAB_ROUTES for the bottom bar to mark this
    // screen as the current tab.
    PasienScaffold("lainnya", onNavigate, { Text("Lainnya") }) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(vertical = 8.dp)) {
            // The whole ListItem is clickable and sends item.route. Both icons have a null
            // contentDescription, so accessibility services read only the title and description
            // texts.
            items(ITEMS) { item ->
                ListItem(
                    headlineContent = { Text(item.title) },
                    supportingContent = { Text(item.description) },
                    leadingContent = { Icon(item.icon, contentDescription = null, tint = Mauve600) },
                    trailingContent = { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null) },
                    modifier = Modifier.clickable { onNavigate(item.route) }
                )
                // A divider follows every destination row, including the last one, which separates
                // the list from the logout row.
                HorizontalDivider()
            }
            // Logout is a separate item after the loop, so it is always the last row, has no
            // description and no trailing arrow, and uses the theme's error colour.
            item {
                // onLogout is not called here directly; it is handed to viewModel.logout, which
                // decides when to invoke it.
                ListItem(
                    headlineContent = { Text("Keluar", color = MaterialTheme.colorScheme.error) },
                    leadingContent = { Icon(Icons.AutoMirrored.Filled.ExitToApp, contentDescription = null, tint = MaterialTheme.colorScheme.error) },
                    modifier = Modifier.clickable { viewModel.logout(onLogout) }
                )
            }
        }
    }
}
