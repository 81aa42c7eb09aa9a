/*
 * A person the user can chat with, with an optional preview of the last message.
 */
package com.solderen.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatContact(
    val id: Int,
    val name: String,
    val role: String = "",
    @SerialName("last_message") val lastMessage: String? = null
)
