/*
 * JSON body sent when creating a forum post: title, category, body.
 */
package com.solderen.app.data.api

import kotlinx.serialization.Serializable

@Serializable
data class CreatePostRequest(
    val title: String,
    val category: String,
    val body: String
)
