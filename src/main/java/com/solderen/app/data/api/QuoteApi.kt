/*
 * Fetches the daily quote through one GET wrapped in ApiResponse.
 */
package com.solderen.app.data.api

import com.solderen.app.data.model.ApiResponse
import com.solderen.app.data.model.Quote
import retrofit2.http.GET

interface QuoteApi {
    @GET("quote/daily")
    suspend fun daily(): ApiResponse<Quote>
}
