/*
 * Serializable generic wrapper holding an optional payload and message, both defaulting to null.
 */
package com.solderen.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiResponse<T>(
    val data: T? = null,
    val message: String? = null
)
