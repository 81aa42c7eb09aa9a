/*
 * Loads appointments through the view model's appointment API as a suspend function value, so
 * callers receive a Result instead of an exception.
 */
package com.solderen.app.ui.dashboard

import com.solderen.app.data.model.Appointment
import com.solderen.app.data.model.PaginatedResponse
import kotlinx.coroutines.CoroutineScope

internal class ApptLoader(
    private val viewModel: DashboardViewModel
) : suspend (CoroutineScope) -> Result<PaginatedResponse<Appointment>> {
    override suspend fun invoke(scope: CoroutineScope): Result<PaginatedResponse<Appointment>> =
        runCatching { viewModel.appointmentApi.index(true) }
}
