/*
 * Lists the patients the caller may act for, scored from symptom logs and moods dated within the
 * last seven days, excluding the date seven days ago. Pain of 7 or more adds 3 and low average
 * mood adds 2. Pain of 4 to 6, a rising trend or no logs add 1 each. A score of 3 or more is high,
 * and 1 or 2 is medium.
 */
package com.solderen.stub

import com.solderen.app.data.model.ApiResponse
import com.solderen.app.data.model.CareNote
import com.solderen.app.data.model.CareNoteRequest
import com.solderen.app.data.model.PerhatianAlert
import com.solderen.app.data.model.PerhatianItem
import com.solderen.app.data.model.PerhatianMetrics
import com.solderen.app.data.model.PerhatianPatient
import com.solderen.app.data.model.PerhatianResponse
import com.solderen.app.data.model.PerhatianSummary
import com.solderen.app.data.model.PerhatianTrend
import java.time.LocalDate
import java.time.LocalDateTime

/** Pemantauan (patients needing attention, from their last 7 days of symptom logs and moods) and care notes. */
internal fun StubBackend.installCatatan() {
    class Note(val id: Int, val patientId: Int, val authorId: Int, val body: String, val needsFollowup: Boolean,
               val createdAt: LocalDateTime, var done: Boolean = false)
    val notes = mutableListOf<Note>()
    fun Note.toCareNote() = CareNote(id, body, needsFollowup, done, user(authorId).name, createdAt.toString())
    // The care team: the patient's doctor and nurse; a kader may act for every patient.
    fun StubCall.inTeam(p: StubUser) = user.verified && (user.role == "kader" || p.doctorId == user.id || p.nurseId == user.id)
    fun StubCall.patient(id: Int): StubUser = users.firstOrNull { it.id == id && it.role == "pasien" }
        ?.also { if (!inTeam(it)) fail(403, "Anda bukan tim penanganan pasien ini.") } ?: fail(404, "Pasien tidak ditemukan.")
    fun StubCall.note(id: Int): Note = notes.firstOrNull { it.id == id }?.also { patient(it.patientId) } ?: fail(404, "Catatan tidak ditemukan.")

    route("GET", "pemantauan") {
        val since = LocalDate.now().minusDays(7)
        val items = users.filter { it.role == "pasien" && inTeam(it) }.map { p ->
            val logs = symptomLogs.filter { it.userId == p.id && it.date > since }.sortedBy { it.date }
            val avgMood = moods.filter { it.userId == p.id && it.date > since }.map { it.mood }.average().takeUnless { it.isNaN() }
            val maxPain = logs.maxOfOrNull { it.pain } ?: 0
            val half = logs.size / 2
            // Subtracts the earlier half from the later half. For pains 2, 3, 5 this gives 4 minus
            // 2, so the trend is up.
            val change = logs.drop(half).map { it.pain }.average() - logs.take(half).map { it.pain }.average()
            val trend = if (logs.size < 2) "unknown" else if (change >= 1) "up" else if (change <= -1) "down" else "stable"
            val alerts = listOfNotNull(
                (3 to PerhatianAlert("pain", "Nyeri berat ($maxPain/10)")).takeIf { maxPain >= 7 },
                (1 to PerhatianAlert("pain", "Nyeri sedang ($maxPain/10)")).takeIf { maxPain in 4..6 },
                (1 to PerhatianAlert("trend", "Nyeri cenderung naik")).takeIf { trend == "up" },
                (2 to PerhatianAlert("mood", "Suasana hati rendah")).takeIf { avgMood != null && avgMood <= 2 },
                (1 to PerhatianAlert("inactive", "Belum mengisi jurnal 7 hari terakhir")).takeIf { logs.isEmpty() },
            )
            val score = alerts.sumOf { it.first }
            PerhatianItem(PerhatianPatient(p.id, p.name), if (score >= 3) "high" else if (score >= 1) "medium" else "ok", score,
                alerts.map { it.second }, PerhatianTrend(trend),
                PerhatianMetrics(logs.map { it.pain.toDouble() }.average().takeUnless { it.isNaN() }, avgMood))
        }.sortedByDescending { it.score }
        val level = query("level")
        ok(PerhatianResponse(PerhatianSummary(items.size, items.count { it.level == "high" }, items.count { it.level == "medium" },
            items.count { it.level == "ok" }), items.filter { level == null || it.level == level }))
    }
    route("GET", "catatan/pasien/{id}") {
        val p = patient(intParam("id"))
        ok(ApiResponse(notes.filter { it.patientId == p.id }.sortedByDescending { it.id }.map { it.toCareNote() }))
    }
    route("POST", "catatan/pasien/{id}") {
        val p = patient(intParam("id"))
        val req = body<CareNoteRequest>()
        if (req.body.isBlank()) fail(422, "Isi catatan wajib diisi.")
        val n = Note(newId(), p.id, user.id, req.body.trim(), req.needsFollowup, LocalDateTime.now().withNano(0))
        notes += n
        if (n.needsFollowup) listOfNotNull(p.doctorId, p.nurseId).filter { it != user.id }
            .forEach { notify(it, "catatan", "Catatan perlu tindak lanjut", "${user.name} tentang ${p.name}: ${n.body}") }
        ok(ApiResponse(n.toCareNote()))
    }
    route("POST", "catatan/{id}/selesai") {
        val n = note(intParam("id"))
        if (!n.needsFollowup || n.done) fail(422, "Catatan ini tidak menunggu tindak lanjut.")
        n.done = true
        ok(ApiResponse(n.toCareNote()))
    }
    route("DELETE", "catatan/{id}") { notes -= note(intParam("id")) }
}
