/*
 * JSON body for writing a care note, with the follow-up flag sent as needs_followup.
 */
package com.solderen.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CareNoteRequest(
    val body: String,
    @SerialName("needs_followup") val needsFollowup: Boolean
)
