/*
 * Holds one treatment-history record for kotlinx.serialization, mapping its snake_case keys to
 * camelCase properties. Each field has a default, so an absent key decodes to null, or to an empty
 * list for receptors.
 */
package com.solderen.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The timestamp-like fields stay plain strings, with no parsing or format check.
 */
@Serializable
data class TreatmentHistory(
    val id: Int? = null,
    @SerialName("diagnosis_side") val diagnosisSide: String? = null,
    @SerialName("diagnosed_at") val diagnosedAt: String? = null,
    val receptors: List<String> = emptyList(),
    val stadium: String? = null,
    val surgery: Boolean? = null,
    @SerialName("surgery_at") val surgeryAt: String? = null,
    val chemo: Boolean? = null,
    @SerialName("chemo_ended_at") val chemoEndedAt: String? = null,
    val radio: Boolean? = null,
    @SerialName("radio_ended_at") val radioEndedAt: String? = null,
    @SerialName("radio_region") val radioRegion: String? = null,
)
