/*
 * Reads only the data array of a paged reply. The converter ignores any other keys.
 */
package com.solderen.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PaginatedResponse<T>(
    val data: List<T> = emptyList()
)
