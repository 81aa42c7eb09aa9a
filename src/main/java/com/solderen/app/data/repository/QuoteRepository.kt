/*
 * Fetches the daily quote as a Result: missing data gives a successful null, and a thrown
 * exception gives a failure.
 */
package com.solderen.app.data.repository

import com.solderen.app.data.api.QuoteApi
import com.solderen.app.data.model.Quote
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class QuoteRepository @Inject constructor(
    private val api: QuoteApi
) {
    suspend fun daily(): Result<Quote?> = runCatching {
        api.daily().data
    }
}
