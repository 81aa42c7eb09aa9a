/*
 * Wraps each NotificationApi call in runCatching, so callers receive a Result and thrown
 * exceptions become failures instead of propagating.
 */
package com.solderen.app.data.repository

import com.solderen.app.data.api.NotificationApi
import com.solderen.app.data.model.Notification
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NotificationRepository @Inject constructor(
    private val api: NotificationApi
) {
    /**
     * Returns only the data list for the requested page and leaves paging to the caller.
     */
    suspend fun getAll(page: Int = 1): Result<List<Notification>> = runCatching {
        api.index(page).data
    }

    suspend fun unreadCount(): Result<Int> = runCatching {
        api.unreadCount().count
    }

    /**
     * The API response is discarded, and the trailing Unit makes the Result type Unit.
     */
    suspend fun markAsRead(id: String): Result<Unit> = runCatching {
        api.markAsRead(id); Unit
    }

    suspend fun markAllRead(): Result<Unit> = runCatching {
        api.markAllRead(); Unit
    }
}
