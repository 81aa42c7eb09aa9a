/*
 * Serializable count totals, each defaulting to zero when absent from decoded input.
 */
package com.solderen.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PerhatianSummary(
    val total: Int = 0,
    val high: Int = 0,
    val medium: Int = 0,
    val ok: Int = 0
)
