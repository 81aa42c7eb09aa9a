/*
 * Declares Retrofit suspend calls for medications: list, create, delete by id, mark one as taken,
 * and fetch reminders. Paths resolve against the Retrofit instance's base URL, and each call must
 * run inside a coroutine.
 */
package com.solderen.app.data.api

import com.solderen.app.data.model.ApiResponse
import com.solderen.app.data.model.Medication
import com.solderen.app.data.model.MedicationReminders
import com.solderen.app.data.model.MessageResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface MedicationApi {

    @GET("medications")
    suspend fun index(): ApiResponse<List<Medication>>

    @POST("medications")
    suspend fun store(@Body request: CreateMedicationRequest): ApiResponse<Medication>

    @DELETE("medications/{id}")
    suspend fun destroy(@Path("id") id: Int): MessageResponse

    /**
     * A POST with no body; the id in the path is the only input.
     */
    @POST("medications/{id}/taken")
    suspend fun markTaken(@Path("id") id: Int): MessageResponse

    @GET("medications/reminders")
    suspend fun reminders(): MedicationReminders
}
