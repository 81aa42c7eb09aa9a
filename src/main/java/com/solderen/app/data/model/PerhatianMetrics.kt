/*
 * Average pain and mood as decimals. Either one is null when the server sends none.
 */
package com.solderen.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PerhatianMetrics(
    @SerialName("avg_pain") val avgPain: Double? = null,
    @SerialName("avg_mood") val avgMood: Double? = null
)
