/*
 * Compose form for editing the current user's name, email, password and avatar, driven by
 * EditProfilViewModel's state. The fields start empty and are filled from the loaded user. The
 * button passes all four texts and any picked image to save, and the screen leaves through onSave
 * once the state reports isSaved.
 */
package com.solderen.app.ui.profil

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.solderen.app.ui.components.BrandSecondaryScaffold

@Composable
fun EditProfilScreen(
    onBack: () -> Unit,
    onSave: () -> Unit,
    viewModel: EditProfilViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The text fields use rememberSaveable, so typed input survives configuration changes and
    // process recreation.
    var name by rememberSaveable { mutableStateOf("") }
    var email by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }
    var confirmation by rememberSaveable { mutableStateOf("") }
    // The avatar uses plain remember, so a picked image is lost on recreation even though the
    // typed text is kept.
    var avatar by remember { mutableStateOf<Uri?>(null) }
    // Cancelling the picker yields a null uri, which is ignored so that any earlier choice stays
    // selected.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri -> if (uri != null) avatar = uri }

    // Keyed on the user id, so the fields are overwritten only when the first or a different user
    // arrives, not on every state emission. Anything typed before the user loads gets replaced.
    LaunchedEffect(uiState.user?.id) { uiState.user?.let { name = it.name; email = it.email } }
    // Reruns only when isSaved changes. The check skips the initial false, so onSave fires once
    // when the flag turns true.
    LaunchedEffect(uiState.isSaved) { if (uiState.isSaved) onSave() }

    BrandSecondaryScaffold(title = "Edit Profil", onNavigateBack = onBack) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            (avatar ?: uiState.user?.avatarUrl)?.let {
                // A newly picked local image takes precedence over the stored avatar URL. With
                // neither, no image is drawn.
                AsyncImage(it, contentDescription = "Foto profil", modifier = Modifier.size(96.dp).clip(CircleShape))
            }
            OutlinedButton(onClick = { picker.launch("image/*") }) { Text("Pilih Foto") }
            OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), label = { Text("Nama") }, singleLine = true)
            OutlinedTextField(email, { email = it }, Modifier.fillMaxWidth(), label = { Text("Email") }, singleLine = true)
            // Both password texts are passed to save exactly as typed; this screen never compares
            // them.
            OutlinedTextField(
                password, { password = it }, Modifier.fillMaxWidth(), label = { Text("Password baru") },
                supportingText = { Text("Kosongkan bila tidak diganti") }, singleLine = true,
                visualTransformation = PasswordVisualTransformation()
            )
            OutlinedTextField(
                confirmation, { confirmation = it }, Modifier.fillMaxWidth(), label = { Text("Konfirmasi password") },
                singleLine = true, visualTransformation = PasswordVisualTransformation()
            )
            // The error is shown inline above the button and is never cleared by this screen.
            uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // Disabling the button while saving blocks repeat save calls, and a spinner replaces
            // the label until isSaving drops.
            Button(
                onClick = { viewModel.save(name, email, password, confirmation, avatar) },
                enabled = !uiState.isSaving,
                modifier = Modifier.fillMaxWidth()
            ) {
                if (uiState.isSaving) CircularProgressIndicator(Modifier.size(20.dp)) else Text("Simpan")
            }
        }
    }
}
