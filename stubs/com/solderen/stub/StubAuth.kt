/*
 * Each login or registration maps a new random token to the user's id in the shared tokens map.
 * Logout removes only the caller's token, and any later call with that token gets 401.
 */
package com.solderen.stub

import com.solderen.app.data.api.LoginRequest
import com.solderen.app.data.api.RegisterRequest
import com.solderen.app.data.model.ApiResponse
import com.solderen.app.data.model.AuthResponse
import com.solderen.app.data.model.MessageResponse
import java.util.UUID

/** Log in, register, own account (GET/POST me) and log out. */
internal fun StubBackend.installAuth() {
    fun session(u: StubUser): AuthResponse {
        val token = UUID.randomUUID().toString()
        tokens[token] = u.id
        return AuthResponse(token, u.toUser(this))
    }
    fun StubCall.checkEmail(email: String, self: StubUser?) {
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) fail(422, "Format email tidak valid.")
        if (users.any { it !== self && it.email.equals(email, ignoreCase = true) }) fail(422, "Email sudah terdaftar.")
    }
    fun StubCall.checkPassword(password: String, confirmation: String?) {
        if (password.length < 8) fail(422, "Password minimal 8 karakter.")
        if (password != confirmation) fail(422, "Konfirmasi password tidak cocok.")
    }

    route("POST", "login", auth = false) {
        val r = body<LoginRequest>()
        val u = users.firstOrNull { it.email.equals(r.email.trim(), ignoreCase = true) && it.password == r.password }
            ?: fail(422, "Email atau password salah.")
        ok(session(u))
    }
    route("POST", "register", auth = false) {
        val r = body<RegisterRequest>()
        if (r.name.isBlank()) fail(422, "Nama wajib diisi.")
        if (r.role !in listOf("pasien", "dokter", "perawat", "kader")) fail(422, "Peran tidak dikenal.")
        checkEmail(r.email.trim(), null)
        checkPassword(r.password, r.passwordConfirmation)
        val u = StubUser(newId(), r.name.trim(), r.email.trim(), r.password, r.role, verified = r.role == "pasien")
        users += u
        ok(session(u))
    }
    route("GET", "me") { ok(ApiResponse(data = user.toUser(backend))) }
    route("POST", "me") {
        val u = user
        val name = text("name")?.trim()
        val email = text("email")?.trim()
        val password = text("password")
        if (name != null && name.isBlank()) fail(422, "Nama wajib diisi.")
        email?.let { checkEmail(it, u) }
        password?.let { checkPassword(it, text("password_confirmation")) }
        val avatar = parts["avatar"]?.let { (bytes, type) ->
            if (type?.startsWith("image/") != true) fail(422, "Foto harus berupa gambar.")
            storeFile(bytes, type)
        }
        name?.let { u.name = it }
        email?.let { u.email = it }
        password?.let { u.password = it }
        avatar?.let { u.avatarUrl = it }
        ok(ApiResponse(data = u.toUser(backend)))
    }
    route("POST", "logout") {
        tokens.remove(token)
        ok(MessageResponse("Berhasil keluar."))
    }
}
