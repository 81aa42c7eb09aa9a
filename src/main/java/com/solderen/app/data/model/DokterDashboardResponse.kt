/*
 * Counts and a patient list for the Dokter dashboard, read from snake_case keys. Every field
 * defaults to zero or an empty list.
 */
package com.solderen.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DokterDashboardResponse(
    @SerialName("total_pasien") val totalPasien: Int = 0,
    @SerialName("log_minggu_ini") val logMingguIni: Int = 0,
    @SerialName("nyeri_tinggi") val nyeriTinggi: Int = 0,
    @SerialName("pasien_stale") val pasienStale: List<Pasien> = emptyList()
)
