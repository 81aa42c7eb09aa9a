/*
 * Drives a profile-edit screen through a single state flow that the screen reads but only this
 * class writes. On creation it shows the cached user from AuthRepository and then replaces it with
 * a refreshed copy. save checks the form, returning early with an error message on the first
 * failure. It then re-encodes any picked avatar on the IO dispatcher before calling updateProfile
 * with only the changed fields. Every step changes state by copying the previous value, and
 * clearError dismisses the current message.
 */
package com.solderen.app.ui.profil

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solderen.app.data.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.ByteArrayOutputStream
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Pixel limit for the longer side of an uploaded avatar; larger images are scaled so that side
 * equals this value.
 */
private const val MAX_AVATAR_EDGE = 1024

@HiltViewModel
class EditProfilViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val authRepository: AuthRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(EditProfilUiState())
    val uiState: StateFlow<EditProfilUiState> = _uiState.asStateFlow()

    init {
        // Show the locally-cached user first; the fresh profile arrives in the
        // background. Without a cache, stay in the loading state until the
        // refresh resolves.
        viewModelScope.launch {
            // first() reads only the current cached value, so later cache changes are not
            // collected here.
            val cached = authRepository.userFlow.first()
            _uiState.update { it.copy(user = cached, isLoading = cached == null) }
            authRepository.refreshMe()
                .onSuccess { user -> _uiState.update { it.copy(user = user, isLoading = false) } }
                .onFailure {
                    // Refresh failed and there is no cache to fall back on.
                    if (cached == null) {
                        // The elvis keeps an error already present in state instead of overwriting
                        // it with the load failure message.
                        _uiState.update { it.copy(isLoading = false, error = it.error ?: "Gagal memuat profil.") }
                    } else {
                        // Cached row is showing; the refresh failure is silent.
                        _uiState.update { it.copy(isLoading = false) }
                    }
                }
        }
    }

    fun save(
        name: String,
        email: String,
        password: String,
        passwordConfirmation: String,
        avatarUri: Uri?,
    ) {
        // If the user is still null, both name and email count as changed, so a save made before
        // loading finishes sends them.
        val originalName = _uiState.value.user?.name
        val originalEmail = _uiState.value.user?.email

        // Both sides are trimmed, so "Ana " against a stored "Ana" is not a change.
        val nameChanged = originalName == null || originalName.trim() != name.trim()
        val emailChanged = originalEmail == null || originalEmail.trim() != email.trim()
        // Either field being non-blank counts, so a confirmation alone, such as password "" with
        // confirmation "x", still fails the 8-character check.
        val passwordChanged = password.isNotBlank() || passwordConfirmation.isNotBlank()
        val avatarChanged = avatarUri != null

        // Checks run in order and stop at the first failure; name and email are validated even
        // when unchanged.
        if (name.isBlank()) {
            _uiState.update { it.copy(error = "Nama tidak boleh kosong.") }
            return
        }
        if (email.isBlank() || !email.contains('@')) {
            _uiState.update { it.copy(error = "Email tidak valid.") }
            return
        }
        if (passwordChanged && password.length < 8) {
            _uiState.update { it.copy(error = "Password minimal 8 karakter.") }
            return
        }
        if (passwordChanged && password != passwordConfirmation) {
            _uiState.update { it.copy(error = "Konfirmasi password tidak cocok.") }
            return
        }
        // This check is reached only after all the input checks have passed.
        if (!nameChanged && !emailChanged && !passwordChanged && !avatarChanged) {
            _uiState.update { it.copy(error = "Tidak ada perubahan untuk disimpan.") }
            return
        }

        viewModelScope.launch {
            // Clears any earlier error so a failure message left over from a previous attempt
            // disappears while saving.
            _uiState.update { it.copy(isSaving = true, error = null) }

            // Decode + downscale the avatar off the main thread.
            val avatarBytes: ByteArray?
            val avatarMime: String?
            if (avatarUri != null) {
                // runCatching turns any encodeAvatar exception into the generic photo error, and
                // return@launch skips the update call entirely.
                val (bytes, mime) = runCatching {
                    withContext(Dispatchers.IO) { encodeAvatar(avatarUri) }
                }.getOrElse {
                    _uiState.update { it.copy(isSaving = false, error = "Foto tidak bisa dibaca.") }
                    return@launch
                }
                avatarBytes = bytes
                avatarMime = mime
            } else {
                avatarBytes = null
                avatarMime = null
            }

            // takeIf with let yields null for each unchanged field, so only the changed values are
            // passed on to the repository.
            val result = authRepository.updateProfile(
                name = nameChanged.takeIf { it }?.let { name },
                email = emailChanged.takeIf { it }?.let { email },
                password = passwordChanged.takeIf { it }?.let { password },
                passwordConfirmation = passwordChanged.takeIf { it }?.let { passwordConfirmation },
                avatarBytes = avatarBytes,
                avatarMime = avatarMime,
                avatarFilename = avatarBytes?.let { "avatar.jpg" },
            )

            result.onSuccess {
                _uiState.update { it.copy(isSaving = false, isSaved = true) }
            }.onFailure { e ->
                _uiState.update {
                    it.copy(
                        isSaving = false,
                        error = e.message?.takeIf { m -> m.isNotBlank() } ?: "Gagal menyimpan perubahan.",
                    )
                }
            }
        }
    }

    /**
     * Reads the picked image off the device, scales the longer edge down to
     * [MAX_AVATAR_EDGE], and re-encodes it as JPEG.
     *
     * Runs on `Dispatchers.IO` from [save]; throws on any I/O / decode
     * failure (caller catches and surfaces a generic message).
     */
    private fun encodeAvatar(uri: Uri): Pair<ByteArray, String> {
        // A null stream from openInputStream and a null bitmap from decodeStream both reach
        // error(), which throws IllegalStateException.
        val original = context.contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it)
        } ?: error("Decode failed for $uri")

        val longestEdge = maxOf(original.width, original.height)
        val scaled = if (longestEdge > MAX_AVATAR_EDGE) {
            // For example, a 4000x3000 image gives a ratio of 0.256, which scales it to 1024x768
            // with the aspect ratio kept.
            val ratio = MAX_AVATAR_EDGE.toFloat() / longestEdge
            Bitmap.createScaledBitmap(
                original,
                (original.width * ratio).toInt(),
                (original.height * ratio).toInt(),
                /* filter = */ true,
            )
        } else original

        val buffered = ByteArrayOutputStream()
        // The output is always JPEG at quality 85, which matches the returned MIME type and the
        // avatar.jpg filename used in save.
        scaled.compress(Bitmap.CompressFormat.JPEG, 85, buffered)
        return buffered.toByteArray() to "image/jpeg"
    }

    /**
     * The screen can call this after showing an error, so the same message does not appear twice.
     */
    fun clearError() = _uiState.update { it.copy(error = null) }
}
