/*
 * A plain reply that carries only an optional message, as logout returns.
 */
package com.solderen.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MessageResponse(
    val message: String? = null
)
