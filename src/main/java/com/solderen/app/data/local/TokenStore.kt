/*
 * Stores the bearer token in its own preferences DataStore file and exposes it as a flow.
 * NetworkModule reads the first value of that flow on each request to set the Authorization
 * header.
 */
package com.solderen.app.data.local

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Token bearer sesi yang sedang login. */
@Singleton
class TokenStore @Inject constructor(
    @ApplicationContext context: Context
) {
    private val store = PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("session_token") }
    private val tokenKey = stringPreferencesKey("token")

    /**
     * Emits null when no token is stored, for example after clearToken.
     */
    val tokenFlow: Flow<String?> = store.data.map { it[tokenKey] }

    suspend fun saveToken(token: String) {
        store.edit { it[tokenKey] = token }
    }

    suspend fun clearToken() {
        store.edit { it.remove(tokenKey) }
    }
}
