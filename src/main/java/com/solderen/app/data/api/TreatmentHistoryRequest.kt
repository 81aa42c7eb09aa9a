package com.solderen.app.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Historia de tratamiento oncológico. Todos los campos son opcionales.
 */
@Serializable
data class TreatmentHistoryRequest(
    @SerialName("diagnosis_side") val diagnosisSide: String? = null,
    @SerialName("diagnosed_at") val diagnosedAt: String? = null,
    val receptors: List<String> = emptyList(),
    val stadium: String? = null,
    val surgery: Boolean = false,
    @SerialName("surgery_at") val surgeryAt: String? = null,
    val chemo: Boolean = false,
    @SerialName("chemo_ended_at") val chemoEndedAt: String? = null,
    val radio: Boolean = false,
    @SerialName("radio_ended_at") val radioEndedAt: String? = null,
    @SerialName("radio_region") val radioRegion: String? = null
)
