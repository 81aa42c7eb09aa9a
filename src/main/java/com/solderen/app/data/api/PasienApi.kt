package com.solderen.app.data.api

import com.solderen.app.data.model.ApiResponse
import com.solderen.app.data.model.Medication
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The default absolute URL bypasses the base URL, so another host can be passed in.
 */
interface PasienApi {

    /** Reminder pengingat obat pasien (endpoint role pasien, URL absolut). */
    @GET
    suspend fun reminders(@Url url: String = "https://app.example/pasien/api/reminders"): ApiResponse<List<Medication>>
}
