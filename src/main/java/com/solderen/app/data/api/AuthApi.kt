/*
 * Retrofit calls for the session: login and register return a bearer token with the user, me
 * fetches the current user, updateMe changes the profile and logout ends the session.
 */
package com.solderen.app.data.api

import com.solderen.app.data.model.ApiResponse
import com.solderen.app.data.model.AuthResponse
import com.solderen.app.data.model.MessageResponse
import com.solderen.app.data.model.User
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface AuthApi {

    @POST("login")
    suspend fun login(@Body request: LoginRequest): AuthResponse

    @POST("register")
    suspend fun register(@Body request: RegisterRequest): AuthResponse

    @GET("me")
    suspend fun me(): ApiResponse<User>

    /**
     * Sent as multipart so an avatar file can go with the fields. Retrofit leaves out any part
     * passed as null, so only the fields being changed need values.
     */
    @Multipart
    @POST("me")
    suspend fun updateMe(
        @Part("name") name: RequestBody?,
        @Part("email") email: RequestBody?,
        @Part("password") password: RequestBody?,
        @Part("password_confirmation") passwordConfirmation: RequestBody?,
        @Part avatar: MultipartBody.Part?
    ): ApiResponse<User>

    @POST("logout")
    suspend fun logout(): MessageResponse
}
