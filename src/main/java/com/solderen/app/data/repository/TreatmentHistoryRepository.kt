/*
 * Wraps TreatmentHistoryApi calls in Result values. get turns a missing record into an empty
 * TreatmentHistory instead of a failure. save fails when the server returns no record or an HTTP
 * error.
 */
package com.solderen.app.data.repository

import com.solderen.app.data.api.TreatmentHistoryApi
import com.solderen.app.data.api.TreatmentHistoryRequest
import com.solderen.app.data.model.TreatmentHistory
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import retrofit2.HttpException

@Singleton
class TreatmentHistoryRepository @Inject constructor(
    private val api: TreatmentHistoryApi
) {
    suspend fun get(): Result<TreatmentHistory> = runCatching { api.get().data ?: TreatmentHistory() }

    /** Pesan validasi dari server (HTTP 422) diteruskan apa adanya. */
    suspend fun save(request: TreatmentHistoryRequest): Result<TreatmentHistory> = runCatching {
        try {
            // A null data field throws IllegalArgumentException, which the outer runCatching turns
            // into a failed Result.
            requireNotNull(api.save(request).data)
        } catch (e: HttpException) {
            val body = e.response()?.errorBody()?.string()
            // Uses the message field of the JSON error body. If the body is absent, is not JSON or
            // has no message, the inner runCatching falls back to the HTTP status message. The
            // HttpException stays as the cause.
            throw Exception(runCatching { Json.parseToJsonElement(body!!).jsonObject["message"]!!.jsonPrimitive.content }
                .getOrDefault(e.message()), e)
        }
    }
}
