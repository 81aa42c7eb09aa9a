/*
 * Exposes SymptomLogApi calls as Results by unwrapping each response's data field, so exceptions
 * become failures instead of propagating to callers.
 */
package com.solderen.app.data.repository

import com.solderen.app.data.api.CreateSymptomLogRequest
import com.solderen.app.data.api.SymptomLogApi
import com.solderen.app.data.model.SymptomLog
import com.solderen.app.data.model.SymptomTrendPoint
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SymptomLogRepository @Inject constructor(
    private val api: SymptomLogApi
) {

    suspend fun getLogs(page: Int = 1): Result<List<SymptomLog>> = runCatching {
        api.index(page).data
    }

    suspend fun getTrend(): Result<List<SymptomTrendPoint>> = runCatching {
        // A null trend payload counts as success with an empty list, whereas getLogs returns its
        // data as it is.
        api.trend().data ?: emptyList()
    }

    suspend fun create(
        logDate: String,
        painLevel: Int,
        symptoms: List<String>,
        notes: String?,
    ): Result<SymptomLog> = runCatching {
        val response = api.store(
            CreateSymptomLogRequest(
                logDate = logDate,
                painLevel = painLevel,
                symptoms = symptoms,
                // Blank notes are sent as null
                notes = notes?.takeIf { it.isNotBlank() },
            ),
        )
        // A store response without data throws here, so runCatching turns it into a failure with
        // this message instead of a null log.
        requireNotNull(response.data) { "Empty response from /symptom-logs" }
    }
}
