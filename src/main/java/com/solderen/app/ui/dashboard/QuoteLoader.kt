/*
 * Returns the daily quote from the view model's quote repository unchanged; a successful Result
 * may still hold a null quote.
 */
package com.solderen.app.ui.dashboard

import com.solderen.app.data.model.Quote
import kotlinx.coroutines.CoroutineScope

internal class QuoteLoader(
    private val viewModel: DashboardViewModel
) : suspend (CoroutineScope) -> Result<Quote?> {
    override suspend fun invoke(scope: CoroutineScope): Result<Quote?> =
        viewModel.quoteRepository.daily()
}
