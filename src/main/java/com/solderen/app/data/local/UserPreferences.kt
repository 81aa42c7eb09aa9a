/*
 * Keeps the signed-in user as one JSON string in a separate preferences DataStore file. It turns
 * that string back into a User for each emission of userFlow, and saveUser and clearUser overwrite
 * or remove the entry.
 */
package com.solderen.app.data.local

import android.content.Context
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import com.solderen.app.data.model.User
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/** Pengguna yang sedang login, disimpan sebagai JSON. */
@Singleton
class UserPreferences @Inject constructor(
    @ApplicationContext context: Context
) {
    private val store = PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("session_user") }
    private val userKey = stringPreferencesKey("user")
    /**
     * ignoreUnknownKeys lets stored JSON that carries fields User lacks still decode.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * A missing key maps to null. The JSON is decoded afresh each time the stored preferences
     * emit.
     */
    val userFlow: Flow<User?> = store.data.map { prefs -> prefs[userKey]?.let { json.decodeFromString<User>(it) } }

    suspend fun saveUser(user: User) {
        store.edit { it[userKey] = json.encodeToString(user) }
    }

    suspend fun clearUser() {
        store.edit { it.remove(userKey) }
    }
}
