/*
 * JSON body that holds only the text of a reply.
 */
package com.solderen.app.data.api

import kotlinx.serialization.Serializable

@Serializable
data class ReplyRequest(
    val body: String
)
