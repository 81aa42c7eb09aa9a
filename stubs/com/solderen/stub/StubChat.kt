/*
 * Contacts are the care relations plus anyone who has written to the caller. Reading a thread,
 * polling or sending first requires the other user to be among those contacts, otherwise the
 * answer is 403.
 */
package com.solderen.stub

import com.solderen.app.data.model.ApiResponse
import com.solderen.app.data.model.ChatContact
import com.solderen.app.data.model.ChatMessage
import java.time.LocalDateTime

/** Chat between a patient and her care team: contacts, the thread (newest first), send text and/or photo, poll. */
internal fun StubBackend.installChat() {
    class Msg(val id: Int, val from: Int, val to: Int, val body: String?, val imageUrl: String?, val at: LocalDateTime)
    val messages = mutableListOf<Msg>()
    // A pasien talks to her doctor and nurse; a health worker to the patients in their care; anyone to who wrote to them.
    fun contactsOf(u: StubUser): List<StubUser> = (when (u.role) {
        "pasien" -> listOfNotNull(u.doctorId, u.nurseId).map { user(it) }
        "dokter", "perawat", "kader" -> users.filter {
            u.verified && it.role == "pasien" && (u.role == "kader" || it.doctorId == u.id || it.nurseId == u.id)
        }
        else -> emptyList()
    } + messages.filter { it.to == u.id }.map { user(it.from) }).distinct()
    fun StubCall.other(): StubUser = contactsOf(user).firstOrNull { it.id == intParam("id") }
        ?: fail(403, "Anda tidak terhubung dengan pengguna ini.")
    fun StubCall.thread(o: StubUser) = messages.filter { (it.from == user.id && it.to == o.id) || (it.from == o.id && it.to == user.id) }
    fun StubCall.dto(m: Msg) = ChatMessage(m.id, m.body, m.imageUrl, m.from == user.id, m.at.toString())

    route("GET", "chat/contacts") {
        ok(ApiResponse(contactsOf(user).map { c ->
            ChatContact(c.id, c.name, c.role, thread(c).lastOrNull()?.let { it.body ?: "📷 Foto" })
        }))
    }
    route("GET", "chat/{id}/messages") { ok(page(thread(other()).reversed().map { dto(it) }, this)) }
    route("GET", "chat/{id}/poll") {
        val after = query("after_id")?.toIntOrNull() ?: 0
        ok(ApiResponse(thread(other()).filter { it.id > after }.map { dto(it) }))
    }
    route("POST", "chat/{id}/messages") {
        val o = other()
        val body = text("body")?.trim()?.ifEmpty { null }
        val image = parts["image"]?.let { (bytes, type) ->
            if (type == null || !type.startsWith("image/")) fail(422, "Lampiran harus berupa foto.")
            storeFile(bytes, type)
        }
        if (body == null && image == null) fail(422, "Pesan tidak boleh kosong.")
        val m = Msg(newId(), user.id, o.id, body, image, LocalDateTime.now().withNano(0))
        messages += m
        notify(o.id, "chat", "Pesan baru dari ${user.name}", body ?: "Mengirim foto")
        ok(ApiResponse(dto(m)))
    }
}
