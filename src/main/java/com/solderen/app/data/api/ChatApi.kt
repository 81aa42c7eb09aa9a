/*
 * Retrofit calls for one-to-one chat: contacts lists people to talk to, thread pages through the
 * history with one user, send posts a message, and poll fetches messages after a known id.
 */
package com.solderen.app.data.api

import com.solderen.app.data.model.ApiResponse
import com.solderen.app.data.model.ChatContact
import com.solderen.app.data.model.ChatMessage
import com.solderen.app.data.model.PaginatedResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ChatApi {
    @GET("chat/contacts")
    suspend fun contacts(): ApiResponse<List<ChatContact>>

    /** Pesan antara pengguna dan [otherId], terbaru lebih dulu. */
    @GET("chat/{id}/messages")
    suspend fun thread(@Path("id") otherId: Int, @Query("page") page: Int): PaginatedResponse<ChatMessage>

    /**
     * Either part may be null, and Retrofit omits a null part, so a message can be text only or
     * image only.
     */
    @Multipart
    @POST("chat/{id}/messages")
    suspend fun send(
        @Path("id") otherId: Int,
        @Part("body") body: RequestBody?,
        @Part image: MultipartBody.Part?
    ): ApiResponse<ChatMessage>

    /** Pesan baru setelah [afterId], terlama lebih dulu. */
    @GET("chat/{id}/poll")
    suspend fun poll(@Path("id") otherId: Int, @Query("after_id") afterId: Int?): ApiResponse<List<ChatMessage>>
}
