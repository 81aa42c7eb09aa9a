/*
 * An optional mood entry for today plus a history list.
 */
package com.solderen.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MoodResponse(
    val today: MoodLog? = null,
    val history: List<MoodLog> = emptyList()
)
