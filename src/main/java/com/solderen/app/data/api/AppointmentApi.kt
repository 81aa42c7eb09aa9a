/*
 * Retrofit endpoint that lists appointments. Passing null for upcoming leaves the query parameter
 * out of the request.
 */
package com.solderen.app.data.api

import com.solderen.app.data.model.Appointment
import com.solderen.app.data.model.PaginatedResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface AppointmentApi {

    @GET("appointments")
    suspend fun index(@Query("upcoming") upcoming: Boolean? = null): PaginatedResponse<Appointment>
}
