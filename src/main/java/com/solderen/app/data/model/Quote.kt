/*
 * The text of a quote with an optional author.
 */
package com.solderen.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Quote(
    val text: String,
    val author: String? = null
)
