package com.solderen.app.reminder

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/** IDs de recordatorios ya programados. */
internal val Context.reminderDataStore by preferencesDataStore(name = "reminder_prefs")
