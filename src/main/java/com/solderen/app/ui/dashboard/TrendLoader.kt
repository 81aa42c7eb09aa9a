/*
 * Exposes the symptom trend request as a suspend function value taking a scope, returning failures
 * as Result.
 */
package com.solderen.app.ui.dashboard

import com.solderen.app.data.model.ApiResponse
import com.solderen.app.data.model.SymptomTrendPoint

import kotlinx.coroutines.CoroutineScope

internal class TrendLoader(
    private val viewModel: DashboardViewModel
) : suspend (CoroutineScope) -> Result<ApiResponse<List<SymptomTrendPoint>>> {

    /**
     * Any exception thrown by trend() becomes Result.failure rather than propagating.
     */
    override suspend fun invoke(scope: CoroutineScope): Result<ApiResponse<List<SymptomTrendPoint>>> =
        runCatching { viewModel.symptomLogApi.trend() }
}
