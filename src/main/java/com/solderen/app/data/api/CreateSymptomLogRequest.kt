package com.solderen.app.data.api

import kotlinx.serialization.Serializable

@Serializable
data class CreateSymptomLogRequest(
    val log_date: String,
    val pain_level: Int,
    val symptoms: List<String> = emptyList(),
    val notes: String? = null
)
