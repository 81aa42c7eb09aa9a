/*
 * One point of the pain trend: a date with its pain level.
 */
package com.solderen.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SymptomTrendPoint(
    val date: String,
    @SerialName("pain_level") val painLevel: Int
)
