/*
 * Serializable trend holder whose direction falls back to "unknown" when absent.
 */
package com.solderen.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PerhatianTrend(
    val direction: String = "unknown"
)
