/*
 * Loads mood data from the view model's mood repository, which already returns a Result, so the
 * value is passed on without runCatching.
 */
package com.solderen.app.ui.dashboard

import com.solderen.app.data.model.MoodResponse
import kotlinx.coroutines.CoroutineScope

internal class MoodLoader(
    private val viewModel: DashboardViewModel
) : suspend (CoroutineScope) -> Result<MoodResponse> {
    override suspend fun invoke(scope: CoroutineScope): Result<MoodResponse> =
        viewModel.moodRepository.get()
}
