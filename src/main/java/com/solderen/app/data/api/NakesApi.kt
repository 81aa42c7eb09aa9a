/*
 * Groups Retrofit suspend calls by path prefix. Kader, perawat and dokter each get a dashboard, a
 * searchable paged patient list, and a paged patient list filtered by a day count. Perawat can
 * also POST or DELETE on a patient id. Further calls read pemantauan filtered by an optional
 * level, and list, add, finish or delete catatan notes.
 */
package com.solderen.app.data.api

import com.solderen.app.data.model.ApiResponse
import com.solderen.app.data.model.CareNote
import com.solderen.app.data.model.CareNoteRequest
import com.solderen.app.data.model.DokterDashboardResponse
import com.solderen.app.data.model.KaderDashboardResponse
import com.solderen.app.data.model.PaginatedResponse
import com.solderen.app.data.model.Pasien
import com.solderen.app.data.model.PerawatDashboardResponse
import com.solderen.app.data.model.PerhatianResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NakesApi {
    // Kader
    @GET("kader/dashboard")
    suspend fun kaderDashboard(): KaderDashboardResponse

    /**
     * A null search drops q from the query. Page defaults to 1 and is always sent.
     */
    @GET("kader/pasien")
    suspend fun kaderPasien(
        @Query("q") search: String? = null,
        @Query("page") page: Int = 1
    ): PaginatedResponse<Pasien>

    /**
     * Days defaults to 7 here, while the perawat and dokter day-filtered lists default to 5. Each
     * default applies only when the caller passes nothing.
     */
    @GET("kader/pasien-perlu-perhatian")
    suspend fun kaderPasienPerluPerhatian(
        @Query("days") days: Int = 7,
        @Query("page") page: Int = 1
    ): PaginatedResponse<Pasien>

    // Perawat
    @GET("perawat/dashboard")
    suspend fun perawatDashboard(): PerawatDashboardResponse

    @GET("perawat/pasien")
    suspend fun perawatPasien(@Query("q") search: String? = null, @Query("page") page: Int = 1): PaginatedResponse<Pasien>

    @GET("perawat/pasien-perlu-sapa")
    suspend fun perawatPasienPerluSapa(@Query("days") days: Int = 5, @Query("page") page: Int = 1): PaginatedResponse<Pasien>

    /**
     * This POST and the DELETE below act on the same patient id. Both return the resulting Pasien
     * wrapped in ApiResponse.
     */
    @POST("perawat/pasien/{id}/ambil")
    suspend fun perawatAmbil(@Path("id") id: Int): ApiResponse<Pasien>

    @DELETE("perawat/pasien/{id}/lepas")
    suspend fun perawatLepas(@Path("id") id: Int): ApiResponse<Pasien>

    // Dokter
    @GET("dokter/dashboard")
    suspend fun dokterDashboard(): DokterDashboardResponse

    @GET("dokter/pasien")
    suspend fun dokterPasien(@Query("q") search: String? = null, @Query("page") page: Int = 1): PaginatedResponse<Pasien>

    @GET("dokter/pasien/stale")
    suspend fun dokterPasienStale(@Query("days") days: Int = 5, @Query("page") page: Int = 1): PaginatedResponse<Pasien>

    // Pemantauan
    @GET("pemantauan")
    suspend fun perhatian(@Query("level") level: String? = null): PerhatianResponse

    // Catatan
    @GET("catatan/pasien/{id}")
    suspend fun catatanList(@Path("id") patientId: Int): ApiResponse<List<CareNote>>

    /**
     * The {id} here is a patient id, and the note fields travel in the body. The calls below take
     * a note id in the same placeholder.
     */
    @POST("catatan/pasien/{id}")
    suspend fun catatanTambah(@Path("id") patientId: Int, @Body body: CareNoteRequest): ApiResponse<CareNote>

    @POST("catatan/{id}/selesai")
    suspend fun catatanSelesai(@Path("id") noteId: Int): ApiResponse<CareNote>

    /**
     * With no return type, the response body is not parsed. A non-2xx status still makes the call
     * throw.
     */
    @DELETE("catatan/{id}")
    suspend fun catatanHapus(@Path("id") noteId: Int)
}
