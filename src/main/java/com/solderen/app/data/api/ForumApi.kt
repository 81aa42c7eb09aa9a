/*
 * Retrofit interface for forum posts, replies and likes, where each suspend method makes one HTTP
 * call relative to the base URL and returns the decoded body.
 */
package com.solderen.app.data.api

import com.solderen.app.data.model.ApiResponse
import com.solderen.app.data.model.ForumPost
import com.solderen.app.data.model.MessageResponse
import com.solderen.app.data.model.PaginatedResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ForumApi {

    /**
     * Retrofit leaves a null category or q out of the query string, so an unfiltered listing sends
     * only page, which defaults to 1.
     */
    @GET("forum/posts")
    suspend fun index(
        @Query("page") page: Int = 1,
        @Query("category") category: String? = null,
        @Query("q") search: String? = null
    ): PaginatedResponse<ForumPost>

    @GET("forum/posts/{id}")
    suspend fun show(@Path("id") id: Int): ApiResponse<ForumPost>

    @POST("forum/posts")
    suspend fun store(@Body request: CreatePostRequest): ApiResponse<ForumPost>

    @DELETE("forum/posts/{id}")
    suspend fun destroy(@Path("id") id: Int): MessageResponse

    /**
     * The post id goes in the path and the reply content in the JSON body.
     */
    @POST("forum/posts/{id}/replies")
    suspend fun reply(
        @Path("id") postId: Int,
        @Body request: ReplyRequest
    ): MessageResponse

    @DELETE("forum/replies/{id}")
    suspend fun destroyReply(@Path("id") replyId: Int): MessageResponse

    @POST("forum/posts/{id}/like")
    suspend fun toggleLike(@Path("id") id: Int): MessageResponse
}
