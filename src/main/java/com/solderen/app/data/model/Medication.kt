/*
 * One medication entry. When the server omits them, active defaults to true and taken_today to
 * false.
 */
package com.solderen.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Medication(
    val id: Int,
    val name: String,
    val dosage: String? = null,
    val schedule: String? = null,
    val notes: String? = null,
    val active: Boolean = true,
    @SerialName("taken_today") val takenToday: Boolean = false
)
