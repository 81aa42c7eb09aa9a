/*
 * Reads and writes one treatment history record at a fixed path with no id. save sends the record
 * with PUT and receives the stored record back.
 */
package com.solderen.app.data.api

import com.solderen.app.data.model.ApiResponse
import com.solderen.app.data.model.TreatmentHistory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface TreatmentHistoryApi {

    @GET("riwayat-perawatan")
    suspend fun get(): ApiResponse<TreatmentHistory>

    @PUT("riwayat-perawatan")
    suspend fun save(@Body request: TreatmentHistoryRequest): ApiResponse<TreatmentHistory>
}
