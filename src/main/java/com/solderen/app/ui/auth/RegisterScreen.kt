/*
 * Collects a new account's name, email, password and role, sends them to AuthViewModel.register,
 * and hands the created User to the caller. The typed values live in saveable Compose state, and
 * the view model's uiState drives the rest of the screen. Loading disables the button and shows a
 * spinner, Error shows its message, and Success triggers onRegistered. Any role other than the
 * patient key shows a note that health-worker accounts become active only after admin
 * verification.
 */
package com.solderen.app.ui.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solderen.app.data.model.User
import com.solderen.app.ui.theme.Mauve700

/**
 * Pairs of role key and display label. The key is what the role state holds and what register
 * receives; the label is only shown. The default role "pasien" must stay one of these keys, or no
 * radio button starts selected.
 */
private val ROLES = listOf("pasien" to "Pasien / Penyintas", "dokter" to "Dokter", "perawat" to "Perawat", "kader" to "Kader")

@Composable
fun RegisterScreen(
    onRegistered: (User) -> Unit,
    onBack: () -> Unit,
    viewModel: AuthViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // rememberSaveable keeps the typed values across configuration changes, and the role starts at
    // the patient key.
    var name by rememberSaveable { mutableStateOf("") }
    var email by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }
    var role by rememberSaveable { mutableStateOf("pasien") }

    // Keyed on the whole state, so this runs again on every change to a different state value and
    // calls onRegistered whenever that value is a Success; other states do nothing.
    LaunchedEffect(uiState) { (uiState as? AuthUiState.Success)?.let { onRegistered(it.user) } }

    Scaffold { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text("Buat Akun", style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold, color = Mauve700)
            OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), label = { Text("Nama lengkap") }, singleLine = true)
            OutlinedTextField(email, { email = it }, Modifier.fillMaxWidth(), label = { Text("Email") }, singleLine = true)
            OutlinedTextField(
                password, { password = it }, Modifier.fillMaxWidth(), label = { Text("Password") }, singleLine = true,
                visualTransformation = PasswordVisualTransformation()
            )
            Text("Daftar sebagai", fontWeight = FontWeight.SemiBold)
            // The whole row is selectable and the RadioButton gets a null onClick, so a tap
            // anywhere on the row picks the role and the radio is not a second click target.
            ROLES.forEach { (key, label) ->
                Row(
                    Modifier.fillMaxWidth().selectable(selected = role == key, onClick = { role = key }),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(selected = role == key, onClick = null)
                    Text(label)
                }
            }
            if (role != "pasien") Text("Akun tenaga kesehatan aktif setelah diverifikasi admin.", style = MaterialTheme.typography.bodySmall)
            (uiState as? AuthUiState.Error)?.let { Text(it.message, color = MaterialTheme.colorScheme.error) }
            // The fields go to the view model exactly as typed, with no trimming or checks here.
            // The button is disabled during Loading so a second tap cannot start another request.
            Button(
                onClick = { viewModel.register(name, email, password, role) },
                enabled = uiState !is AuthUiState.Loading,
                modifier = Modifier.fillMaxWidth()
            ) {
                if (uiState is AuthUiState.Loading) CircularProgressIndicator(Modifier.size(20.dp)) else Text("Daftar")
            }
            TextButton(onClick = onBack, modifier = Modifier.fillMaxWidth()) { Text("Sudah punya akun? Kembali ke login") }
        }
    }
}
