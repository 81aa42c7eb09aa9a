/*
 * One forum post with its counts, like state and any replies. Missing counts default to zero,
 * flags to false and replies to an empty list.
 */
package com.solderen.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * repliesCount is separate from replies, so a count can arrive without the reply list.
 */
@Serializable
data class ForumPost(
    val id: Int,
    val title: String,
    val body: String,
    val category: String,
    @SerialName("category_label") val categoryLabel: String = "",
    val author: ForumAuthor? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("liked_by_me") val likedByMe: Boolean = false,
    @SerialName("likes_count") val likesCount: Int = 0,
    @SerialName("replies_count") val repliesCount: Int = 0,
    val replies: List<ForumReply> = emptyList(),
    @SerialName("is_mine") val isMine: Boolean = false
)
