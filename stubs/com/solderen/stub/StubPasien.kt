package com.solderen.stub

import com.solderen.app.data.api.CreateMedicationRequest
import com.solderen.app.data.api.CreateSymptomLogRequest
import com.solderen.app.data.model.ApiResponse
import com.solderen.app.data.model.Medication
import com.solderen.app.data.model.MedicationReminders
import com.solderen.app.data.model.SymptomLog
import com.solderen.app.data.model.SymptomTrendPoint
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/** The patient's own records: medications (taken per day, reminders) and the symptom journal (history, pain trend). */
internal fun StubBackend.installPasien() {
    class Med(val id: Int, val userId: Int, val name: String, val dosage: String?, val schedule: String?, val notes: String?)
    val meds = mutableListOf<Med>()
    val taken = mutableSetOf<Pair<Int, LocalDate>>()
    fun Med.toModel() = Medication(id, name, dosage, schedule, notes, true, (id to LocalDate.now()) in taken)
    fun StubCall.mine() = meds.filter { it.userId == user.id }
    fun StubCall.own() = mine().firstOrNull { it.id == intParam("id") } ?: fail(404, "Obat tidak ditemukan.")
    val hhmm = Regex("([01]\\d|2[0-3]):[0-5]\\d")

    route("GET", "medications") { ok(ApiResponse(mine().map { it.toModel() })) }
    route("POST", "medications") {
        val request = body<CreateMedicationRequest>()
        if (request.name.isBlank()) fail(422, "Nama obat wajib diisi.")
        if (request.schedule != null && !request.schedule.matches(hhmm)) fail(422, "Jadwal harus berformat HH:mm, mis. 08:00.")
        val med = Med(newId(), user.id, request.name.trim(), request.dosage, request.schedule, request.notes)
        meds += med
        ok(ApiResponse(med.toModel(), "Obat ditambahkan."))
    }
    route("DELETE", "medications/{id}") { meds -= own(); message("Obat dihapus.") }
    route("POST", "medications/{id}/taken") { taken += own().id to LocalDate.now(); message("Ditandai sudah diminum.") }
    route("GET", "medications/reminders") {
        ok(MedicationReminders(mine().filter { it.schedule != null }.sortedBy { it.schedule }.map { it.toModel() },
            LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"))))
    }

    symptomLogs += StubLog(newId(), 1, LocalDate.now().minusDays(3), 4, listOf("Kelelahan", "Nyeri"), null)
    symptomLogs += StubLog(newId(), 1, LocalDate.now().minusDays(1), 3, listOf("Nyeri", "Cemas"), "Tidur kurang nyenyak")
    fun StubLog.toModel() = SymptomLog(id, date.toString(), pain, symptoms, notes)
    fun StubCall.myLogs() = symptomLogs.filter { it.userId == user.id }.sortedWith(compareByDescending<StubLog> { it.date }.thenByDescending { it.id })

    route("GET", "symptom-logs") { ok(page(myLogs().map { it.toModel() }, this)) }
    route("POST", "symptom-logs") {
        val request = body<CreateSymptomLogRequest>()
        if (request.painLevel !in 0..10) fail(422, "Tingkat nyeri harus antara 0 dan 10.")
        val date = runCatching { LocalDate.parse(request.logDate) }.getOrNull() ?: fail(422, "Tanggal jurnal tidak valid.")
        val log = StubLog(newId(), user.id, date, request.painLevel, request.symptoms, request.notes)
        symptomLogs += log
        ok(ApiResponse(log.toModel(), "Jurnal tersimpan."))
    }
    // The last 7 days' pain, one point per day (that day's latest entry), oldest first.
    route("GET", "symptom-logs/trend") {
        val since = LocalDate.now().minusDays(6)
        ok(ApiResponse(myLogs().filter { !it.date.isBefore(since) }.distinctBy { it.date }.reversed()
            .map { SymptomTrendPoint(it.date.toString(), it.pain) }))
    }
}
