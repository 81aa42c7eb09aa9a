/*
 * Wraps the appointment API's index call in runCatching, so callers receive the appointment list
 * or the thrown exception as a Result.
 */
package com.solderen.app.data.repository

import com.solderen.app.data.api.AppointmentApi
import com.solderen.app.data.model.Appointment
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppointmentRepository @Inject constructor(
    private val api: AppointmentApi
) {
    suspend fun list(upcomingOnly: Boolean? = null): Result<List<Appointment>> = runCatching {
        api.index(upcomingOnly).data
    }
}
