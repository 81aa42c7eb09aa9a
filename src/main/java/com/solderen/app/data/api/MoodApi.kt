/*
 * Declares Retrofit calls for mood logs. One reads all logs as a MoodResponse, and one posts a new
 * entry.
 */
package com.solderen.app.data.api

import com.solderen.app.data.model.ApiResponse
import com.solderen.app.data.model.MoodLog
import com.solderen.app.data.model.MoodResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface MoodApi {

    @GET("mood")
    suspend fun index(): MoodResponse

    @POST("mood")
    suspend fun store(@Body request: CreateMoodRequest): ApiResponse<MoodLog>
}
