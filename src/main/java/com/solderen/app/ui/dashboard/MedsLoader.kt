/*
 * Loads the medication list through the view model's medication API; runCatching turns any
 * exception thrown by the call into a failed Result.
 */
package com.solderen.app.ui.dashboard

import com.solderen.app.data.model.ApiResponse
import com.solderen.app.data.model.Medication
import kotlinx.coroutines.CoroutineScope

internal class MedsLoader(
    private val viewModel: DashboardViewModel
) : suspend (CoroutineScope) -> Result<ApiResponse<List<Medication>>> {
    override suspend fun invoke(scope: CoroutineScope): Result<ApiResponse<List<Medication>>> =
        runCatching { viewModel.medicationApi.index() }
}
