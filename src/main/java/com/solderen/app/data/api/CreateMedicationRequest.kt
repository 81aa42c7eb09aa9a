/*
 * Serializable body for creating a medication: name is required; dosage, schedule and notes
 * default to null.
 */
package com.solderen.app.data.api

import kotlinx.serialization.Serializable

@Serializable
data class CreateMedicationRequest(
    val name: String,
    val dosage: String? = null,
    val schedule: String? = null,
    val notes: String? = null
)
