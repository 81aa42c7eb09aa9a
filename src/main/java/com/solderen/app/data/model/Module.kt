/*
 * One learning module keyed by slug. The category label and color are required, content defaults
 * to empty, and the two link fields may be absent.
 */
package com.solderen.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Module(
    val slug: String,
    val title: String,
    val category: String,
    @SerialName("category_label") val categoryLabel: String,
    @SerialName("category_color") val categoryColor: String,
    val content: String = "",
    @SerialName("pdf_url") val pdfUrl: String? = null,
    @SerialName("canva_url") val canvaUrl: String? = null,
)
