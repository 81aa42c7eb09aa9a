/*
 * Declares Retrofit suspend calls for modules. It can page through a list, fetch one module by
 * slug, create or delete one, and stream an attachment from any URL.
 */
package com.solderen.app.data.api

import com.solderen.app.data.model.ApiResponse
import com.solderen.app.data.model.MessageResponse
import com.solderen.app.data.model.Module
import com.solderen.app.data.model.PaginatedResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ModuleApi {

    /**
     * Retrofit leaves out category and search when they are null. Page is always sent and starts
     * at 1.
     */
    @GET("modul")
    suspend fun index(
        @Query("page") page: Int = 1,
        @Query("category")   category: String? = null,
        @Query("q")          search:   String? = null
    ): PaginatedResponse<Module>

    @GET("modul/{slug}")
    suspend fun show(@Path("slug") slug: String): ApiResponse<Module>

    @Streaming
    @GET
    suspend fun downloadAttachment(@Url url: String): ResponseBody

    /**
     * The map is sent as the JSON body, with each key as a field name.
     */
    @POST("modul")
    suspend fun store(@Body request: Map<String, String>): ApiResponse<Module>

    @DELETE("modul/{id}")
    suspend fun destroy(@Path("id") id: Int): MessageResponse
}
