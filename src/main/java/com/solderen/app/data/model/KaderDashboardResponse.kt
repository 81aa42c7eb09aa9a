/*
 * Figures for the Kader dashboard: a total, the mood_rendah count and the patients under
 * perlu_perhatian, each defaulting to zero or empty.
 */
package com.solderen.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KaderDashboardResponse(
    @SerialName("total_pasien") val totalPasien: Int = 0,
    @SerialName("mood_rendah") val moodRendah: Int = 0,
    @SerialName("perlu_perhatian") val perluPerhatian: List<Pasien> = emptyList()
)
