package com.solderen.stub

import com.solderen.app.data.model.ApiResponse
import com.solderen.app.data.model.DokterDashboardResponse
import com.solderen.app.data.model.KaderDashboardResponse
import com.solderen.app.data.model.NurseBrief
import com.solderen.app.data.model.Pasien
import com.solderen.app.data.model.PerawatDashboardResponse
import java.time.LocalDate

/** Health-worker dashboards and patient lists (doctor: own patients; nurse: all, claim/release; kader: all). */
internal fun StubBackend.installNakes() {
    fun patients() = users.filter { it.role == "pasien" }
    fun lastLog(p: StubUser) = symptomLogs.filter { it.userId == p.id }.maxByOrNull { it.date }
    fun StubUser.toPasien() = Pasien(id, name, diagnosis, nurseId?.let { NurseBrief(it, user(it).name) },
        lastLog(this)?.pain, lastLog(this)?.date?.toString())
    // No symptom log in the last [days] days.
    fun quiet(p: StubUser, days: Long) = lastLog(p)?.date?.isAfter(LocalDate.now().minusDays(days)) != true
    fun StubCall.nakes(role: String): StubUser {
        if (user.role != role) fail(403, "Halaman ini khusus untuk $role.")
        if (!user.verified) fail(403, "Akun Anda belum diverifikasi admin.")
        return user
    }
    fun StubCall.days(default: Long) = query("days")?.toLongOrNull() ?: default
    fun StubCall.list(items: List<StubUser>) =
        ok(page(items.filter { p -> query("q")?.let { p.name.contains(it, ignoreCase = true) } ?: true }.map { it.toPasien() }, this))
    fun dokterPasien(me: StubUser) = patients().filter { it.doctorId == me.id }
    fun perluSapa(me: StubUser, days: Long) = patients().filter { it.nurseId == me.id && quiet(it, days) }

    route("GET", "dokter/dashboard") {
        val mine = dokterPasien(nakes("dokter"))
        val week = symptomLogs.filter { l -> mine.any { it.id == l.userId } && l.date.isAfter(LocalDate.now().minusDays(7)) }
        ok(DokterDashboardResponse(mine.size, week.size, week.filter { it.pain >= 7 }.distinctBy { it.userId }.size,
            mine.filter { quiet(it, 5) }.map { it.toPasien() }))
    }
    route("GET", "dokter/pasien") { list(dokterPasien(nakes("dokter"))) }
    route("GET", "dokter/pasien/stale") { val d = days(5); list(dokterPasien(nakes("dokter")).filter { quiet(it, d) }) }

    route("GET", "perawat/dashboard") {
        val me = nakes("perawat")
        ok(PerawatDashboardResponse(patients().count { it.nurseId == me.id }, patients().count { it.nurseId == null },
            perluSapa(me, 5).map { it.toPasien() }))
    }
    route("GET", "perawat/pasien") { nakes("perawat"); list(patients()) }
    route("GET", "perawat/pasien-perlu-sapa") { list(perluSapa(nakes("perawat"), days(5))) }
    route("POST", "perawat/pasien/{id}/ambil") {
        val me = nakes("perawat")
        val p = patients().firstOrNull { it.id == intParam("id") } ?: fail(404, "Pasien tidak ditemukan.")
        val holder = p.nurseId
        if (holder != null && holder != me.id) fail(422, "Pasien ini sudah ditangani ${backend.user(holder).name}.")
        p.nurseId = me.id
        ok(ApiResponse(p.toPasien(), "Pasien diambil."))
    }
    route("DELETE", "perawat/pasien/{id}/lepas") {
        val me = nakes("perawat")
        val p = patients().firstOrNull { it.id == intParam("id") } ?: fail(404, "Pasien tidak ditemukan.")
        if (p.nurseId != me.id) fail(422, "Pasien ini tidak sedang Anda tangani.")
        p.nurseId = null
        ok(ApiResponse(p.toPasien(), "Pasien dilepas."))
    }

    route("GET", "kader/dashboard") {
        nakes("kader")
        val lowMood = moods.filter { it.mood <= 2 && it.date.isAfter(LocalDate.now().minusDays(7)) }.map { it.userId }.toSet()
        ok(KaderDashboardResponse(patients().size, patients().count { it.id in lowMood },
            patients().filter { quiet(it, 7) }.map { it.toPasien() }))
    }
    route("GET", "kader/pasien") { nakes("kader"); list(patients()) }
    route("GET", "kader/pasien-perlu-perhatian") { val d = days(7); nakes("kader"); list(patients().filter { quiet(it, d) }) }
}
