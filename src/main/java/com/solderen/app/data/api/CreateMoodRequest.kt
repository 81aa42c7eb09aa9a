/*
 * Serializable body for creating a mood entry: an integer mood plus an optional note defaulting to
 * null.
 */
package com.solderen.app.data.api

import kotlinx.serialization.Serializable

@Serializable
data class CreateMoodRequest(
    val mood: Int,
    val note: String? = null
)
