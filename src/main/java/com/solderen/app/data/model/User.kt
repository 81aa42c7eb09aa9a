/*
 * Holds one user record decoded from JSON by kotlinx.serialization, maps its snake_case keys with
 * SerialName, and derives the starting screen route from role and roleVerified.
 */
package com.solderen.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be missing from the JSON, but id, name, email and role must be present
 * or decoding fails.
 */
@Serializable
data class User(
    val id: Int,
    val name: String,
    val email: String,
    val role: String,
    @SerialName("role_verified") val roleVerified: Boolean = false,
    @SerialName("avatar_url") val avatarUrl: String? = null,
    val initials: String = "",
    @SerialName("is_dokter") val isDokter: Boolean = false,
    @SerialName("is_verified_nakes") val isVerifiedNakes: Boolean = false,
    val diagnosis: String? = null,
    @SerialName("therapy_start") val therapyStart: String? = null,
    val doctor: DoctorBrief? = null,
    @SerialName("str_number") val strNumber: String? = null,
    @SerialName("created_at") val createdAt: String? = null
) {
    // Unverified health workers land on the verification screen; unknown roles fall back to the patient dashboard.
    val homeRoute: String
        get() = when {
            // Admin is checked first and ignores roleVerified, so an unverified admin still gets
            // the admin dashboard.
            role == "admin" -> "admin_dashboard"
            role == "dokter" && roleVerified -> "dokter_dashboard"
            role == "perawat" && roleVerified -> "perawat_dashboard"
            role == "kader" && roleVerified -> "kader_dashboard"
            role in listOf("dokter", "perawat", "kader") && !roleVerified -> "nakes_verifikasi"
            else -> "pasien_dashboard"
        }
}
