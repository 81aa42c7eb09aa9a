/*
 * Login form that feeds AuthViewModel and reacts to its state. The typed email and password live
 * in saveable state, and the button calls login. Error shows its message under the fields, and
 * Loading disables the button and swaps its label for a spinner. Success hands the user to
 * onLoginSuccess, and the text button leaves for registration through onGoToRegister.
 */
package com.solderen.app.ui.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solderen.app.data.model.User
import com.solderen.app.ui.theme.Mauve700

/**
 * By default the view model comes from hiltViewModel, so it belongs to the current view model
 * store owner and survives recomposition. Callers such as previews can pass their own.
 */
@Composable
fun LoginScreen(
    onLoginSuccess: (User) -> Unit,
    onGoToRegister: () -> Unit,
    viewModel: AuthViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle stops collecting while the screen is below STARTED and resumes
    // with the latest state.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // rememberSaveable keeps the typed text across rotation and process restore.
    var email by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }

    // Keyed on uiState, the effect runs again each time the state changes, so onLoginSuccess fires
    // once for each new Success rather than on every recomposition.
    LaunchedEffect(uiState) { (uiState as? AuthUiState.Success)?.let { onLoginSuccess(it.user) } }

    Scaffold { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text("Selamat Datang", style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold, color = Mauve700)
            Text("Silakan login ke akun SoldeRen Anda.")
            OutlinedTextField(email, { email = it }, Modifier.fillMaxWidth(), label = { Text("Email") }, singleLine = true)
            OutlinedTextField(
                password, { password = it }, Modifier.fillMaxWidth(), label = { Text("Password") }, singleLine = true,
                visualTransformation = PasswordVisualTransformation()
            )
            (uiState as? AuthUiState.Error)?.let { Text(it.message, color = MaterialTheme.colorScheme.error) }
            // Disabled during Loading so repeated taps cannot start a second login while one is in
            // progress.
            Button(
                onClick = { viewModel.login(email, password) },
                enabled = uiState !is AuthUiState.Loading,
                modifier = Modifier.fillMaxWidth()
            ) {
                if (uiState is AuthUiState.Loading) CircularProgressIndicator(Modifier.size(20.dp)) else Text("Masuk")
            }
            TextButton(onClick = onGoToRegister, modifier = Modifier.fillMaxWidth()) { Text("Belum punya akun? Daftar di sini") }
        }
    }
}
