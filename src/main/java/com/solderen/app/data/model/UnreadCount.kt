/*
 * Number of unread items, zero when the count key is missing.
 */
package com.solderen.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UnreadCount(
    val count: Int = 0
)
