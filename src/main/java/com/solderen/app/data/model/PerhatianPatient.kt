/*
 * A bare id and name of a patient.
 */
package com.solderen.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PerhatianPatient(
    val id: Int,
    val name: String
)
