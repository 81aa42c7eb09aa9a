/*
 * JSON body for a dated symptom log with pain level, symptoms and notes.
 */
package com.solderen.app.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Two fields are renamed to snake_case keys; symptoms and notes have defaults, so callers may skip
 * them.
 */
@Serializable
data class CreateSymptomLogRequest(
    @SerialName("log_date") val logDate: String,
    @SerialName("pain_level") val painLevel: Int,
    val symptoms: List<String> = emptyList(),
    val notes: String? = null
)
