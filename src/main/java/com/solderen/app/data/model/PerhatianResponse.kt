package com.solderen.app.data.model

import kotlinx.serialization.Serializable

// ── TOP-LEVEL RESPONSE MODEL ───────────────────────────────────────────────────

@Serializable
data class PerhatianResponse(
    val summary: PerhatianSummary = PerhatianSummary(),
    val data: List<PerhatianItem> = emptyList()
)
