/*
 * One mood entry, stored as a number, with an optional note and its log date.
 */
package com.solderen.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MoodLog(
    val mood: Int,
    val note: String? = null,
    @SerialName("log_date") val logDate: String = ""
)
