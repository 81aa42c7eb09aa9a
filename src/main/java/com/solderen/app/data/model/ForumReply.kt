/*
 * One reply under a forum post, with its author and an is_mine flag that defaults to false.
 */
package com.solderen.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ForumReply(
    val id: Int,
    val body: String,
    val author: ForumAuthor? = null,
    @SerialName("is_mine") val isMine: Boolean = false
)
