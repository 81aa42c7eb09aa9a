/*
 * A patient row used by the Dokter, Kader and Perawat dashboard replies, with optional diagnosis,
 * nurse, last pain level and log date. NurseBrief holds an id and a name.
 */
package com.solderen.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Pasien(
    val id: Int,
    val name: String,
    val diagnosis: String? = null,
    val nurse: NurseBrief? = null,
    @SerialName("last_pain") val lastPain: Int? = null,
    @SerialName("last_log_date") val lastLogDate: String? = null
)

@Serializable
data class NurseBrief(
    val id: Int,
    val name: String
)
