/*
 * Fetches one paginated set of symptom logs through the view model's symptom log API, always
 * passing the fixed argument 1.
 */
package com.solderen.app.ui.dashboard

import com.solderen.app.data.model.PaginatedResponse
import com.solderen.app.data.model.SymptomLog
import kotlinx.coroutines.CoroutineScope

internal class SymptomLogsLoader(
    private val viewModel: DashboardViewModel
) : suspend (CoroutineScope) -> Result<PaginatedResponse<SymptomLog>> {
    override suspend fun invoke(scope: CoroutineScope): Result<PaginatedResponse<SymptomLog>> =
        runCatching { viewModel.symptomLogApi.index(1) }
}
