/*
 * Fetches medication reminders through the same medication API that MedsLoader uses, wrapping any
 * exception in a failed Result.
 */
package com.solderen.app.ui.dashboard

import com.solderen.app.data.model.MedicationReminders
import kotlinx.coroutines.CoroutineScope

internal class RemindersLoader(
    private val viewModel: DashboardViewModel
) : suspend (CoroutineScope) -> Result<MedicationReminders> {
    override suspend fun invoke(scope: CoroutineScope): Result<MedicationReminders> =
        runCatching { viewModel.medicationApi.reminders() }
}
