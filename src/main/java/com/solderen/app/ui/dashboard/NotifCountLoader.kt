/*
 * Fetches the unread notification count through the view model's notification API, with
 * runCatching turning any thrown exception into a failed Result.
 */
package com.solderen.app.ui.dashboard

import com.solderen.app.data.model.UnreadCount
import kotlinx.coroutines.CoroutineScope

internal class NotifCountLoader(
    private val viewModel: DashboardViewModel
) : suspend (CoroutineScope) -> Result<UnreadCount> {
    override suspend fun invoke(scope: CoroutineScope): Result<UnreadCount> =
        runCatching { viewModel.notificationApi.unreadCount() }
}
