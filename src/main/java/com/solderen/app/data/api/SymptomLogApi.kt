/*
 * Retrofit calls for symptom logs: a paged list that starts at page 1 by default, creating one
 * entry, and a series of pain levels by date.
 */
package com.solderen.app.data.api

import com.solderen.app.data.model.ApiResponse
import com.solderen.app.data.model.PaginatedResponse
import com.solderen.app.data.model.SymptomLog
import com.solderen.app.data.model.SymptomTrendPoint
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SymptomLogApi {

    @GET("symptom-logs")
    suspend fun index(@Query("page") page: Int = 1): PaginatedResponse<SymptomLog>

    @POST("symptom-logs")
    suspend fun store(@Body request: CreateSymptomLogRequest): ApiResponse<SymptomLog>

    @GET("symptom-logs/trend")
    suspend fun trend(): ApiResponse<List<SymptomTrendPoint>>
}
