/*
 * JSON body for the register call. The confirmation goes out as password_confirmation, and role is
 * sent as given.
 */
package com.solderen.app.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegisterRequest(
    val name: String,
    val email: String,
    val password: String,
    @SerialName("password_confirmation") val passwordConfirmation: String,
    val role: String
)
