package com.solderen.app.ui.dashboard

import com.solderen.app.data.model.ApiResponse
import com.solderen.app.data.model.SymptomTrendPoint

import kotlinx.coroutines.CoroutineScope

internal class DashboardViewModelLoadDashboardTrendDeferredClosure1x1(
    private val model: DashboardViewModel
) : suspend (CoroutineScope) -> Result<ApiResponse<List<SymptomTrendPoint>>> {

    override suspend fun invoke(scope: CoroutineScope): Result<ApiResponse<List<SymptomTrendPoint>>> =
        runCatching { model.symptomLogApi.trend() }
}
