/*
 * A list of medication reminders plus the server's optional now value.
 */
package com.solderen.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MedicationReminders(
    val reminders: List<Medication> = emptyList(),
    val now: String? = null
)
