/*
 * One appointment as the server sends it. The labels default to empty strings, and the optional
 * fields default to null or false when their keys are missing.
 */
package com.solderen.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Appointment(
    val id: Int,
    val type: String,
    @SerialName("type_label") val typeLabel: String = "",
    @SerialName("scheduled_at") val scheduledAt: String,
    val status: String,
    @SerialName("status_label") val statusLabel: String = "",
    val location: String? = null,
    val notes: String? = null,
    val doctor: DoctorBrief? = null,
    @SerialName("is_upcoming") val isUpcoming: Boolean = false,
    @SerialName("is_past") val isPast: Boolean = false
)
