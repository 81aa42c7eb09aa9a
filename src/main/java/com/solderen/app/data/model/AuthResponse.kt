/*
 * Result of login or register: the bearer token and the user it belongs to.
 */
package com.solderen.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthResponse(
    val token: String,
    val user: User
)
