/*
 * An alert with a type and a message, each empty when missing.
 */
package com.solderen.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PerhatianAlert(
    val type: String = "",
    val message: String = ""
)
