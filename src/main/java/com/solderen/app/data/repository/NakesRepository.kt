/*
 * Wraps each NakesApi call in a Result so callers never see thrown exceptions. Dashboard and
 * patient-list methods use plain runCatching, and the list methods return only the page's data
 * field. Attention, care-note and claim/release methods go through call, which swaps an HTTP error
 * for the server's "message" text when the error body has one. The class holds no state, so calls
 * can happen in any order.
 */
package com.solderen.app.data.repository

import com.solderen.app.data.api.NakesApi
import com.solderen.app.data.model.CareNote
import com.solderen.app.data.model.CareNoteRequest
import com.solderen.app.data.model.DokterDashboardResponse
import com.solderen.app.data.model.KaderDashboardResponse
import com.solderen.app.data.model.Pasien
import com.solderen.app.data.model.PerawatDashboardResponse
import com.solderen.app.data.model.PerhatianResponse
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import retrofit2.HttpException

/**
 * Repository untuk semua peran tenaga kesehatan: dashboard, daftar pasien,
 * fitur perhatian, catatan asuhan, dan klaim/lepas pasien (perawat).
 */
@Singleton
class NakesRepository @Inject constructor(
    private val api: NakesApi
) {
    /**
     * These use runCatching rather than call, so an HTTP error stays a bare HttpException without
     * the server's message.
     */
    suspend fun dokterDashboard(): Result<DokterDashboardResponse> = runCatching { api.dokterDashboard() }
    suspend fun perawatDashboard(): Result<PerawatDashboardResponse> = runCatching { api.perawatDashboard() }
    suspend fun kaderDashboard(): Result<KaderDashboardResponse> = runCatching { api.kaderDashboard() }

    /**
     * A null search and page 1 are the defaults, and only the data list of that page is returned.
     */
    suspend fun dokterPasien(search: String? = null, page: Int = 1): Result<List<Pasien>> =
        runCatching { api.dokterPasien(search, page).data }

    suspend fun dokterPasienStale(days: Int = 5, page: Int = 1): Result<List<Pasien>> =
        runCatching { api.dokterPasienStale(days, page).data }

    suspend fun perawatPasien(search: String? = null, page: Int = 1): Result<List<Pasien>> =
        runCatching { api.perawatPasien(search, page).data }

    suspend fun perawatPasienPerluSapa(days: Int = 5, page: Int = 1): Result<List<Pasien>> =
        runCatching { api.perawatPasienPerluSapa(days, page).data }

    suspend fun kaderPasien(search: String? = null, page: Int = 1): Result<List<Pasien>> =
        runCatching { api.kaderPasien(search, page).data }

    /**
     * The default window is 7 days here, against 5 for the doctor and nurse variants.
     */
    suspend fun kaderPasienPerluPerhatian(days: Int = 7, page: Int = 1): Result<List<Pasien>> =
        runCatching { api.kaderPasienPerluPerhatian(days, page).data }

    suspend fun perhatian(level: String? = null): Result<PerhatianResponse> =
        call { api.perhatian(level) }

    /**
     * A missing data field gives an empty list instead of a failure.
     */
    suspend fun catatanList(patientId: Int): Result<List<CareNote>> =
        call { api.catatanList(patientId).data ?: emptyList() }

    /**
     * If the response has no data, the !! throws a NullPointerException, which call turns into a
     * failure.
     */
    suspend fun catatanTambah(patientId: Int, body: String, needsFollowup: Boolean): Result<CareNote> =
        call { api.catatanTambah(patientId, CareNoteRequest(body, needsFollowup)).data!! }

    suspend fun catatanSelesai(noteId: Int): Result<CareNote> =
        call { api.catatanSelesai(noteId).data!! }

    suspend fun catatanHapus(noteId: Int): Result<Unit> =
        call { api.catatanHapus(noteId) }

    suspend fun perawatAmbil(patientId: Int): Result<Pasien> =
        call { api.perawatAmbil(patientId).data!! }

    suspend fun perawatLepas(patientId: Int): Result<Pasien> =
        call { api.perawatLepas(patientId).data!! }

    /** Membungkus panggilan API; bila server mengirim field "message" pada error HTTP, pesan itu dipakai. */
    private suspend fun <T> call(block: suspend () -> T): Result<T> {
        return try {
            Result.success(block())
        } catch (e: HttpException) {
            // Reading the error body can throw or return null, and either case leaves raw null.
            val raw = runCatching { e.response()?.errorBody()?.string() }.getOrNull()
            // A body that is not JSON, not an object, or has no "message" key yields null. For
            // example, {"message":"x"} yields "x".
            val message = runCatching {
                raw?.let {
                    Json { ignoreUnknownKeys = true }
                        .parseToJsonElement(it).jsonObject["message"]?.jsonPrimitive?.content
                }
            }.getOrNull()

            // The new Exception keeps the HttpException as its cause.
            Result.failure(if (message.isNullOrBlank()) e else Exception(message, e))
        } catch (e: Exception) {
            // This catches everything else, including the NullPointerException from the !!
            // unwraps.
            Result.failure(e)
        }
    }
}
