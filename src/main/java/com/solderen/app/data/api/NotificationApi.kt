/*
 * Declares Retrofit suspend calls for notifications. They can page through the list, read the
 * unread count, and mark all or a single notification as read.
 */
package com.solderen.app.data.api

import com.solderen.app.data.model.MessageResponse
import com.solderen.app.data.model.Notification
import com.solderen.app.data.model.PaginatedResponse
import com.solderen.app.data.model.UnreadCount
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationApi {

    /**
     * Page defaults to 1 and is always sent as a query parameter.
     */
    @GET("notifications")
    suspend fun index(@Query("page") page: Int = 1): PaginatedResponse<Notification>

    @GET("notifications/unread-count")
    suspend fun unreadCount(): UnreadCount

    @POST("notifications/read-all")
    suspend fun markAllRead(): MessageResponse

    /**
     * The id is a String here, unlike the Int ids used elsewhere.
     */
    @POST("notifications/{id}/read")
    suspend fun markAsRead(@Path("id") id: String): MessageResponse
}
