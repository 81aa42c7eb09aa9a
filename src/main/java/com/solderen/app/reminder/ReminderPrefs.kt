/*
 * Keeps two sets of Int IDs, med and appt, in the shared reminder DataStore, each stored as
 * strings under its own key. Reads return one snapshot and saves replace the whole set, so adding
 * an ID means reading, changing and writing back.
 */
package com.solderen.app.reminder

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Singleton
class ReminderPrefs @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val medKey: Preferences.Key<Set<String>> = stringSetPreferencesKey("scheduled_med_ids")
    private val apptKey: Preferences.Key<Set<String>> = stringSetPreferencesKey("scheduled_appt_ids")

    /**
     * Takes only the first emitted snapshot; a missing key yields an empty set, and entries that
     * fail to parse as Int are dropped.
     */
    suspend fun medIds(): Set<Int> =
        context.reminderDataStore.data
            .map { it[medKey] ?: emptySet() }
            .first()
            .mapNotNull { it.toIntOrNull() }
            .toSet()

    /**
     * Replaces the stored set outright; an empty input stores an empty set rather than removing
     * the key.
     */
    suspend fun saveMedIds(ids: Set<Int>) {
        context.reminderDataStore.edit { prefs -> prefs[medKey] = ids.map { it.toString() }.toSet() }
    }

    suspend fun apptIds(): Set<Int> =
        context.reminderDataStore.data
            .map { it[apptKey] ?: emptySet() }
            .first()
            .mapNotNull { it.toIntOrNull() }
            .toSet()

    suspend fun saveApptIds(ids: Set<Int>) {
        context.reminderDataStore.edit { prefs -> prefs[apptKey] = ids.map { it.toString() }.toSet() }
    }
}
