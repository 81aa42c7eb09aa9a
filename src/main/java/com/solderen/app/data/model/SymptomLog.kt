/*
 * One symptom log for a date, with a pain level, symptom names and optional notes. symptoms
 * defaults to an empty list.
 */
package com.solderen.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SymptomLog(
    val id: Int,
    @SerialName("log_date") val logDate: String,
    @SerialName("pain_level") val painLevel: Int,
    val symptoms: List<String> = emptyList(),
    val notes: String? = null
)
