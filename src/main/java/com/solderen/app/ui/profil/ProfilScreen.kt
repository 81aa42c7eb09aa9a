/*
 * Read-only profile screen that takes the user straight from the session's stored preference flow,
 * not from a view model state, and offers edit and logout actions. Nothing about the user is drawn
 * until that flow emits a non-null user, but both buttons are shown regardless. Logout is routed
 * through DashboardViewModel, which receives onLogout as its callback.
 */
package com.solderen.app.ui.profil

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.solderen.app.nav.NavTokenViewModel
import com.solderen.app.ui.components.BrandSecondaryScaffold
import com.solderen.app.ui.dashboard.DashboardViewModel
import com.solderen.app.ui.theme.InkMuted

@Composable
fun ProfilScreen(
    onBack: () -> Unit,
    onEditProfil: () -> Unit,
    onLogout: () -> Unit,
    viewModel: DashboardViewModel = hiltViewModel(),
    session: NavTokenViewModel = hiltViewModel()
) {
    // Collection starts from null, so the first frame shows only the buttons.
    // collectAsStateWithLifecycle also pauses collection while the screen is below STARTED.
    val user by session.userPreferences.userFlow.collectAsStateWithLifecycle(null)

    BrandSecondaryScaffold(title = "Profil", onNavigateBack = onBack) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null avatarUrl hides the image completely instead of showing a placeholder.
            user?.let { u ->
                u.avatarUrl?.let { AsyncImage(it, contentDescription = "Foto profil", modifier = Modifier.size(96.dp).clip(CircleShape)) }
                Text(u.name, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
                Text(u.email, color = InkMuted)
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Only the first character is uppercased, so a role "admin" displays as
                        // "Admin". An empty role stays empty.
                        ProfilRow("Peran", u.role.replaceFirstChar { it.uppercase() })
                        // Missing optional profile fields, including an absent doctor, display as
                        // "-".
                        ProfilRow("Diagnosis", u.diagnosis ?: "-")
                        ProfilRow("Mulai terapi", u.therapyStart ?: "-")
                        ProfilRow("Dokter", u.doctor?.name ?: "-")
                    }
                }
            }
            Button(onClick = onEditProfil, modifier = Modifier.fillMaxWidth()) { Text("Edit Profil") }
            // onLogout is handed to logout rather than called here, so navigation waits until the
            // view model invokes it.
            OutlinedButton(onClick = { viewModel.logout(onLogout) }, modifier = Modifier.fillMaxWidth()) {
                Text("Keluar Akun", color = MaterialTheme.colorScheme.error)
            }
        }
    }
}

/**
 * Label and value weights of 1 and 1.5 split the row 40% to 60% (1 of 2.5 and 1.5 of 2.5).
 */
@Composable
private fun ProfilRow(label: String, value: String) {
    Row(Modifier.fillMaxWidth()) {
        Text(label, Modifier.weight(1f), color = InkMuted)
        Text(value, Modifier.weight(1.5f), fontWeight = FontWeight.Medium)
    }
}
