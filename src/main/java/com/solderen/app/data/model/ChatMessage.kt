/*
 * One chat message. body and imageUrl may each be null, and a missing is_mine or created_at falls
 * back to false or an empty string.
 */
package com.solderen.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatMessage(
    val id: Int,
    val body: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("is_mine") val isMine: Boolean = false,
    @SerialName("created_at") val createdAt: String = ""
)
