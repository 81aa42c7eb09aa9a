/*
 * Reads and saves mood logs through MoodApi, returning each outcome as a Result.
 */
package com.solderen.app.data.repository

import com.solderen.app.data.api.CreateMoodRequest
import com.solderen.app.data.api.MoodApi
import com.solderen.app.data.model.MoodLog
import com.solderen.app.data.model.MoodResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MoodRepository @Inject constructor(
    private val api: MoodApi,
) {
    suspend fun get(): Result<MoodResponse> = runCatching { api.index() }

    suspend fun save(mood: Int, note: String?): Result<MoodLog> = runCatching {
        // A blank or whitespace-only note is sent as null.
        val payload = CreateMoodRequest(mood, note?.takeIf { it.isNotBlank() })
        // Null data fails with "Empty response from /mood".
        requireNotNull(api.store(payload).data) { "Empty response from /mood" }
    }
}
