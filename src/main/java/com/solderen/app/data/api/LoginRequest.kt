/*
 * Holds login credentials as a kotlinx-serializable body with email and password.
 */
package com.solderen.app.data.api

import kotlinx.serialization.Serializable

@Serializable
data class LoginRequest(
    val email: String,
    val password: String
)
