/*
 * Figures for the Perawat dashboard: the pasien_saya and belum_ada_perawat counts and the patients
 * under perlu_sapa, each defaulting to zero or empty.
 */
package com.solderen.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PerawatDashboardResponse(
    @SerialName("pasien_saya") val pasienSaya: Int = 0,
    @SerialName("belum_ada_perawat") val belumAdaPerawat: Int = 0,
    @SerialName("perlu_sapa") val perluSapa: List<Pasien> = emptyList()
)
