/*
 * A care note. needs_followup and done default to false when the server omits them.
 */
package com.solderen.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CareNote(
    val id: Int,
    val body: String,
    @SerialName("needs_followup") val needsFollowup: Boolean = false,
    val done: Boolean = false,
    val author: String? = null,
    @SerialName("created_at") val createdAt: String? = null
)
