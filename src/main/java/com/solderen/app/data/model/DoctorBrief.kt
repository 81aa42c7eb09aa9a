/*
 * Id and name of the doctor attached to an appointment.
 */
package com.solderen.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class DoctorBrief(
    val id: Int,
    val name: String
)
