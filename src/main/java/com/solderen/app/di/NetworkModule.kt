/*
 * Provides the single OkHttp client, the Retrofit instance and each API service the app injects.
 * Every request passes through an interceptor that reads the current token from TokenStore and
 * adds the JSON Accept and bearer headers. Retrofit uses that client with a kotlinx JSON converter
 * that ignores unknown keys, and every API interface is created from that one Retrofit, so they
 * all share the same headers and converter.
 */
package com.solderen.app.di

import com.solderen.app.data.api.AppointmentApi
import com.solderen.app.data.api.AuthApi
import com.solderen.app.data.api.ChatApi
import com.solderen.app.data.api.ForumApi
import com.solderen.app.data.api.MedicationApi
import com.solderen.app.data.api.ModuleApi
import com.solderen.app.data.api.MoodApi
import com.solderen.app.data.api.NakesApi
import com.solderen.app.data.api.NotificationApi
import com.solderen.app.data.api.QuoteApi
import com.solderen.app.data.api.SymptomLogApi
import com.solderen.app.data.api.TreatmentHistoryApi
import com.solderen.app.data.local.TokenStore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /** Alamat backend: system property `solderen.api.url`, bawaan server lokal di 127.0.0.1. */
    private fun baseUrl(): String = System.getProperty("solderen.api.url") ?: "http://127.0.0.1:8000/api/"

    @Provides
    @Singleton
    fun provideOkHttpClient(tokenStore: TokenStore): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val token = runBlocking { tokenStore.tokenFlow.first() }
            // header replaces any Accept value the call already set, so every reply is requested
            // as JSON.
            val request = chain.request().newBuilder().header("Accept", "application/json")
            // With no token stored, the request still goes out, just without Authorization, as
            // login and register calls do.
            if (token != null) request.header("Authorization", "Bearer $token")
            chain.proceed(request.build())
        }
        .build()

    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl())
        .client(client)
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build()

    @Provides @Singleton fun provideAuthApi(r: Retrofit): AuthApi = r.create(AuthApi::class.java)
    @Provides @Singleton fun provideAppointmentApi(r: Retrofit): AppointmentApi = r.create(AppointmentApi::class.java)
    @Provides @Singleton fun provideChatApi(r: Retrofit): ChatApi = r.create(ChatApi::class.java)
    @Provides @Singleton fun provideForumApi(r: Retrofit): ForumApi = r.create(ForumApi::class.java)
    @Provides @Singleton fun provideMedicationApi(r: Retrofit): MedicationApi = r.create(MedicationApi::class.java)
    @Provides @Singleton fun provideModuleApi(r: Retrofit): ModuleApi = r.create(ModuleApi::class.java)
    @Provides @Singleton fun provideMoodApi(r: Retrofit): MoodApi = r.create(MoodApi::class.java)
    @Provides @Singleton fun provideNakesApi(r: Retrofit): NakesApi = r.create(NakesApi::class.java)
    @Provides @Singleton fun provideNotificationApi(r: Retrofit): NotificationApi = r.create(NotificationApi::class.java)
    @Provides @Singleton fun provideQuoteApi(r: Retrofit): QuoteApi = r.create(QuoteApi::class.java)
    @Provides @Singleton fun provideSymptomLogApi(r: Retrofit): SymptomLogApi = r.create(SymptomLogApi::class.java)
    @Provides @Singleton fun provideTreatmentHistoryApi(r: Retrofit): TreatmentHistoryApi = r.create(TreatmentHistoryApi::class.java)
}
