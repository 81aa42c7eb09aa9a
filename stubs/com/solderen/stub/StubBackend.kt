/*
 * Each install function adds its routes to one list, matched in order by method and segment count,
 * with {name} segments taken as path parameters. handle runs lookup, token check and handler under
 * the backend's lock, so handlers never run at the same time. It applies the slow delay only after
 * leaving the lock, so a delayed answer holds up no other request.
 */
package com.solderen.stub

import com.solderen.app.data.model.Appointment
import com.solderen.app.data.model.DoctorBrief
import com.solderen.app.data.model.PaginatedResponse
import com.solderen.app.data.model.User
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.put

/**
 * STAND-IN for SoldeRen's real backend (a web application with its own admin side, not in this repository):
 * a small HTTP server on 127.0.0.1 that keeps everything in memory and answers the endpoints the app's *Api
 * interfaces call, with real rules (passwords, tokens, ownership, counts computed from what is stored).
 * Validation errors are HTTP 422 with {"message": "..."}; a missing or revoked token is 401.
 * Each area's endpoints are in the Stub*.kt files beside this one.
 */
class StubBackend {
    val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val pool = Executors.newCachedThreadPool()
    private val routes = mutableListOf<Route>()
    private var nextId = 100

    val users = mutableListOf<StubUser>()
    val tokens = mutableMapOf<String, Int>()
    val symptomLogs = mutableListOf<StubLog>()
    val moods = mutableListOf<StubMood>()
    val notifications = mutableListOf<StubNotification>()
    val appointments = mutableListOf<StubAppointment>()
    val files = mutableMapOf<String, Pair<ByteArray, String>>()

    val url: String get() = "http://127.0.0.1:${server.address.port}/api/"

    /** Requests ("METHOD /api/path?query") that this matches are answered a second late, as over a slow network. */
    @Volatile var slow: (String) -> Boolean = { false }

    fun newId(): Int = nextId++

    fun user(id: Int): StubUser = users.first { it.id == id }

    /** Makes a notification for [userId], as the real backend does for chat, appointments and care notes. */
    fun notify(userId: Int, type: String, title: String, body: String) {
        notifications += StubNotification(UUID.randomUUID().toString(), userId, type, title, body, LocalDateTime.now())
    }

    /** Keeps an uploaded file and answers the address it is served at. */
    fun storeFile(bytes: ByteArray, contentType: String): String {
        val name = UUID.randomUUID().toString()
        files[name] = bytes to contentType
        return url + "files/" + name
    }

    fun route(method: String, pattern: String, auth: Boolean = true, handler: StubCall.() -> Any?) {
        routes += Route(method, pattern.split('/'), auth, handler)
    }

    inline fun <reified T> ok(value: T): JsonElement = json.encodeToJsonElement(value)

    fun message(text: String): JsonElement = buildJsonObject { put("message", text) }

    fun <T> page(items: List<T>, call: StubCall): PaginatedResponse<T> {
        val page = call.query("page")?.toIntOrNull() ?: 1
        // Pages count from 1 with 20 items each. For 45 items, page 2 gives items 20 to 39, and a
        // page past the end is empty.
        return PaginatedResponse(items.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE))
    }

    fun start(): StubBackend {
        seed()
        route("GET", "files/{name}", auth = false) { Raw(files[param("name")] ?: fail(404, "File tidak ditemukan.")) }
        route("GET", "appointments") {
            val upcoming = query("upcoming") == "true" || query("upcoming") == "1"
            ok(page(appointments.filter { it.patientId == user.id && (!upcoming || it.isUpcoming) }
                .sortedBy { it.scheduledAt }.map { it.toAppointment(this@StubBackend) }, this))
        }
        installAuth(); installPasien(); installDashboard(); installForum(); installNotifications(); installModul()
        installRiwayat(); installChat(); installNakes(); installCatatan()
        server.createContext("/api/") { ex -> handle(ex) }
        server.executor = pool
        server.start()
        return this
    }

    fun stop() { server.stop(0); pool.shutdownNow() }

    private fun handle(ex: HttpExchange) {
        val (status, body, type) = synchronized(this) { try {
            val path = ex.requestURI.rawPath.removePrefix("/api/").trimEnd('/').split('/')
            val route = routes.firstOrNull { it.method == ex.requestMethod && it.matches(path) }
                ?: throw StubError(404, "Tidak ditemukan.")
            val params = route.pattern.indices.filter { route.pattern[it].startsWith("{") }
                .associate { route.pattern[it].trim('{', '}') to URLDecoder.decode(path[it], "UTF-8") }
            val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
            val caller = tokens[token]?.let { user(it) }
            if (route.auth && caller == null) throw StubError(401, "Unauthenticated.")
            val call = StubCall(this, ex, params, caller, token)
            when (val result = route.handler(call)) {
                is Raw -> Triple(200, result.file.first, result.file.second)
                is JsonElement -> Triple(200, result.toString().toByteArray(), JSON)
                else -> Triple(204, ByteArray(0), JSON)
            }
        } catch (e: StubError) {
            Triple(e.status, message(e.message ?: "").toString().toByteArray(), JSON)
        } }
        if (slow("${ex.requestMethod} ${ex.requestURI}")) Thread.sleep(1_000)
        ex.responseHeaders.add("Content-Type", type)
        // A length of -1 sends no body, as the empty 204 answers need.
        ex.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    private fun seed() {
        users += StubUser(1, "Siti Aminah", "siti@solderen.id", "rahasia123", "pasien", true,
            doctorId = 2, nurseId = 3, diagnosis = "Kanker payudara stadium II", therapyStart = "2024-03-01")
        users += StubUser(2, "dr. Budi Santoso", "budi@solderen.id", "rahasia123", "dokter", true, strNumber = "STR-0001")
        users += StubUser(3, "Ners Rina", "rina@solderen.id", "rahasia123", "perawat", true)
        users += StubUser(4, "Kader Dewi", "dewi@solderen.id", "rahasia123", "kader", true)
        users += StubUser(5, "dr. Andi Wijaya", "andi@solderen.id", "rahasia123", "dokter", false)
        users += StubUser(6, "Ners Tono", "tono@solderen.id", "rahasia123", "perawat", true)
        users += StubUser(7, "Maya Sari", "maya@solderen.id", "rahasia123", "pasien", true, doctorId = 2)
        val now = LocalDateTime.now().withSecond(0).withNano(0)
        appointments += StubAppointment(newId(), 1, 2, "kontrol", now.plusDays(3), "scheduled", "Poli Onkologi RS Harapan", "Bawa hasil lab")
        appointments += StubAppointment(newId(), 1, 2, "kemoterapi", now.plusDays(10), "scheduled", "Ruang Kemoterapi Lt. 2", null)
        appointments += StubAppointment(newId(), 1, 2, "kontrol", now.minusDays(14), "done", "Poli Onkologi RS Harapan", null)
    }

    private class Route(val method: String, val pattern: List<String>, val auth: Boolean, val handler: StubCall.() -> Any?) {
        fun matches(path: List<String>) = path.size == pattern.size &&
            pattern.indices.all { pattern[it].startsWith("{") || pattern[it] == path[it] }
    }

    companion object {
        const val PAGE_SIZE = 20
        private const val JSON = "application/json"
    }
}

class StubError(val status: Int, message: String) : Exception(message)

class Raw(val file: Pair<ByteArray, String>)

/** One request: its path parameters, query, body and the logged-in caller. */
class StubCall(val backend: StubBackend, private val ex: HttpExchange, private val params: Map<String, String>,
               private val caller: StubUser?, val token: String?) {
    val user: StubUser get() = caller ?: throw StubError(401, "Unauthenticated.")
    val bytes: ByteArray by lazy { ex.requestBody.readBytes() }
    private val queries: Map<String, String> by lazy {
        (ex.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
    }

    fun param(name: String): String = params.getValue(name)
    fun intParam(name: String): Int = param(name).toIntOrNull() ?: fail(404, "Tidak ditemukan.")
    fun query(name: String): String? = queries[name]?.takeIf { it.isNotEmpty() }
    inline fun <reified T> body(): T = backend.json.decodeFromString(String(bytes))
    fun fail(status: Int, message: String): Nothing = throw StubError(status, message)

    /** The parts of a multipart/form-data body: name to (bytes, content type or null for a text field). */
    val parts: Map<String, Pair<ByteArray, String?>> by lazy {
        val boundary = ("--" + ex.requestHeaders.getFirst("Content-Type").substringAfter("boundary=").trim('"')).toByteArray()
        val out = mutableMapOf<String, Pair<ByteArray, String?>>()
        var start = indexOf(bytes, boundary, 0)
        while (start >= 0) {
            val next = indexOf(bytes, boundary, start + boundary.size)
            if (next < 0) break
            // Skips the CRLF after the boundary and the one before the next boundary.
            val chunk = bytes.copyOfRange(start + boundary.size + 2, next - 2)
            val split = indexOf(chunk, "\r\n\r\n".toByteArray(), 0)
            val headers = String(chunk, 0, split)
            val name = Regex("name=\"([^\"]*)\"").find(headers)?.groupValues?.get(1)
            val type = Regex("Content-Type: *(\\S+)", RegexOption.IGNORE_CASE).find(headers)?.groupValues?.get(1)
            // Only parts with a filename keep their type. The rest count as text fields for
            // text().
            if (name != null) out[name] = chunk.copyOfRange(split + 4, chunk.size) to type.takeIf { "filename=" in headers }
            start = next
        }
        out
    }

    fun text(name: String): String? = parts[name]?.takeIf { it.second == null }?.let { String(it.first) }

    private fun indexOf(data: ByteArray, needle: ByteArray, from: Int): Int =
        (from..data.size - needle.size).firstOrNull { i -> needle.indices.all { data[i + it] == needle[it] } } ?: -1
}

class StubUser(
    val id: Int, var name: String, var email: String, var password: String, val role: String, var verified: Boolean,
    val doctorId: Int? = null, var nurseId: Int? = null, val diagnosis: String? = null, val therapyStart: String? = null,
    val strNumber: String? = null, var avatarUrl: String? = null,
) {
    fun toUser(backend: StubBackend) = User(
        id = id, name = name, email = email, role = role, roleVerified = verified, avatarUrl = avatarUrl,
        initials = name.split(' ').filter { it.isNotBlank() && it.last() != '.' }.take(2).joinToString("") { it.take(1).uppercase() },
        isDokter = role == "dokter", isVerifiedNakes = role != "pasien" && verified,
        diagnosis = diagnosis, therapyStart = therapyStart,
        doctor = doctorId?.let { DoctorBrief(it, backend.user(it).name) }, strNumber = strNumber,
    )
}

class StubLog(val id: Int, val userId: Int, val date: LocalDate, val pain: Int, val symptoms: List<String>, val notes: String?)

class StubMood(val id: Int, val userId: Int, val date: LocalDate, val mood: Int, val note: String?)

class StubNotification(val id: String, val userId: Int, val type: String, val title: String, val body: String,
                       val createdAt: LocalDateTime, var read: Boolean = false)

class StubAppointment(val id: Int, val patientId: Int, val doctorId: Int, val type: String, val scheduledAt: LocalDateTime,
                      val status: String, val location: String?, val notes: String?) {
    val isUpcoming: Boolean get() = scheduledAt.isAfter(LocalDateTime.now()) && status == "scheduled"

    fun toAppointment(backend: StubBackend) = Appointment(
        id = id, type = type, typeLabel = type.replaceFirstChar { it.uppercase() }, scheduledAt = scheduledAt.atZone(ZoneId.systemDefault()).toInstant().toString(),
        status = status, statusLabel = when (status) { "scheduled" -> "Terjadwal"; "done" -> "Selesai"; else -> "Dibatalkan" },
        location = location, notes = notes, doctor = DoctorBrief(doctorId, backend.user(doctorId).name),
        isUpcoming = isUpcoming, isPast = scheduledAt.isBefore(LocalDateTime.now()),
    )
}
