/*
 * Wraps the auth API calls and keeps the locally stored token and cached user in step with the
 * server. login and register save the token and then the user; refreshMe and updateProfile save
 * only the returned user. Every network operation except logout returns a Result rather than
 * throwing. Only login and register turn an HTTP error body with a "message" field into an
 * Exception carrying that text. logout clears local state even when the server call fails.
 */
package com.solderen.app.data.repository

import com.solderen.app.data.api.AuthApi
import com.solderen.app.data.api.LoginRequest
import com.solderen.app.data.api.RegisterRequest
import com.solderen.app.data.local.TokenStore
import com.solderen.app.data.local.UserPreferences
import com.solderen.app.data.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AuthRepository @Inject constructor(
    private val api: AuthApi,
    private val tokenStore: TokenStore,
    private val userPreferences: UserPreferences
) {

    val tokenFlow: Flow<String?> = tokenStore.tokenFlow
    val userFlow: Flow<User?> = userPreferences.userFlow

    suspend fun login(email: String, password: String): Result<User> {
        return runCatching {
            val response = api.login(LoginRequest(email = email, password = password))
            // The token and then the user are both saved before response.user is returned as the
            // success value.
            tokenStore.saveToken(response.token)
            userPreferences.saveUser(response.user)
            response.user
        }.recoverCatching { e ->
            throw parseServerError(e)
        }
    }

    suspend fun register(
        name: String,
        email: String,
        password: String,
        role: String = "pasien"
    ): Result<User> {
        return runCatching {
            val response = api.register(
                RegisterRequest(
                    name = name,
                    email = email,
                    password = password,
                    passwordConfirmation = password,
                    role = role
                )
            )
            tokenStore.saveToken(response.token)
            userPreferences.saveUser(response.user)
            response.user
        }.recoverCatching { e ->
            throw parseServerError(e)
        }
    }

    /** Konversi HttpException ke error dengan pesan dari server. */
    private fun parseServerError(e: Throwable): Throwable {
        if (e !is HttpException) return e
        // A missing or unreadable error body returns the original exception unchanged.
        val body = runCatching { e.response()?.errorBody()?.string() }.getOrNull() ?: return e
        val msg = runCatching {
            val json = Json { ignoreUnknownKeys = true }
                .parseToJsonElement(body)
            // A body of {"message":"Invalid credentials"} becomes Exception("Invalid credentials")
            // with the HttpException as its cause. A body that is not an object, or that lacks the
            // key, falls back to the original exception.
            json.jsonObject["message"]?.jsonPrimitive?.content
        }.getOrNull() ?: return e
        return Exception(msg, e)
    }

    /**
     * Errors here keep their raw exception because parseServerError is not applied. A null data
     * field fails with IllegalArgumentException.
     */
    suspend fun refreshMe(): Result<User> = runCatching {
        val r = api.me()
        val user = requireNotNull(r.data) { "Empty user from /me" }
        userPreferences.saveUser(user)
        user
    }

    /**
     * Update profile + optional avatar in one multipart request.
     * Pass null for fields you don't want to change.
     */
    suspend fun updateProfile(
        name: String? = null,
        email: String? = null,
        password: String? = null,
        passwordConfirmation: String? = null,
        avatarBytes: ByteArray? = null,
        avatarMime: String? = null,
        avatarFilename: String? = null
    ): Result<User> = runCatching {
        val avatarPart = avatarBytes?.let {
            val mime = avatarMime ?: "image/jpeg"
            val body = it.toRequestBody(mime.toMediaType())
            // A null mime gives "avatar.jpeg" and "image/png" gives "avatar.png". "image/" has
            // nothing after the slash, so it gives "avatar.jpg".
            val fname = avatarFilename ?: "avatar.${mime.substringAfter('/').ifBlank { "jpg" }}"
            MultipartBody.Part.createFormData("avatar", fname, body)
        }
        // Null or blank values become null, so a field cannot be cleared to empty through this
        // call. Name and email are trimmed; the passwords are not.
        fun text(s: String?): RequestBody? =
            s?.takeIf { it.isNotBlank() }?.toRequestBody("text/plain".toMediaType())

        val r = api.updateMe(
            name     = text(name?.trim()),
            email    = text(email?.trim()),
            password = text(password),
            passwordConfirmation = text(passwordConfirmation),
            avatar   = avatarPart
        )
        val user = requireNotNull(r.data) { "Empty user from POST /me" }
        userPreferences.saveUser(user)
        user
    }

    suspend fun logout() {
        // A failure of the server logout is swallowed so the local token and user are always
        // cleared.
        runCatching { api.logout() }
        tokenStore.clearToken()
        userPreferences.clearUser()
    }

    suspend fun isLoggedIn(): Boolean {
        // This suspends until the token flow emits once. A flow that completes empty counts as
        // logged out.
        return tokenStore.tokenFlow.firstOrNull() != null
    }
}
