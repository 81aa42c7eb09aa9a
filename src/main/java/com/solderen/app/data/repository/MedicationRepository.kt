/*
 * Wraps medication API calls so each returns a Result, turning any exception, including an empty
 * create response, into a failure; create trims its inputs and sends blank optional fields as
 * null.
 */
package com.solderen.app.data.repository

import com.solderen.app.data.api.CreateMedicationRequest
import com.solderen.app.data.api.MedicationApi
import com.solderen.app.data.model.Medication
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MedicationRepository @Inject constructor(
    private val api: MedicationApi,
) {
    suspend fun getAll(): Result<List<Medication>> = runCatching {
        // A missing data list succeeds as an empty list, not a failure.
        api.index().data.orEmpty()
    }

    suspend fun create(
        name: String,
        dosage: String?,
        schedule: String?,
        notes: String?,
    ): Result<Medication> = runCatching {
        val resp = api.store(
            CreateMedicationRequest(
                name = name.trim(),
                dosage = dosage?.trim()?.takeIf { it.isNotBlank() },
                schedule = schedule?.trim()?.takeIf { it.isNotBlank() },
                notes = notes?.trim()?.takeIf { it.isNotBlank() },
            )
        )
        // The thrown IllegalArgumentException is caught by runCatching and returned as a failure.
        requireNotNull(resp.data) { "Empty response from /medications" }
    }

    suspend fun markTaken(id: Int): Result<Unit> = runCatching {
        // The response is discarded; only success or failure is reported.
        api.markTaken(id); Unit
    }

    suspend fun delete(id: Int): Result<Unit> = runCatching {
        api.destroy(id); Unit
    }
}
