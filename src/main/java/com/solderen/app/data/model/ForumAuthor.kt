/*
 * Name and optional role shown for the author of a forum post or reply.
 */
package com.solderen.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ForumAuthor(
    val name: String,
    val role: String? = null
)
