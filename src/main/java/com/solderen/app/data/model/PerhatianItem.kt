/*
 * Holds one patient with a level, a score, alerts, trend and metrics, serializable with
 * kotlinx.serialization.
 */
package com.solderen.app.data.model

import kotlinx.serialization.Serializable

/**
 * Only patient must be present when decoding; any absent field takes its default, such as level
 * "ok" and score 0.
 */
@Serializable
data class PerhatianItem(
    val patient: PerhatianPatient,
    val level: String = "ok",
    val score: Int = 0,
    val alerts: List<PerhatianAlert> = emptyList(),
    val trend: PerhatianTrend = PerhatianTrend(),
    val metrics: PerhatianMetrics = PerhatianMetrics()
)
