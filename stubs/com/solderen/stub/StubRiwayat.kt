package com.solderen.stub

import com.solderen.app.data.api.TreatmentHistoryRequest
import com.solderen.app.data.model.ApiResponse
import com.solderen.app.data.model.TreatmentCatalog
import com.solderen.app.data.model.TreatmentHistory

/** Each user's own treatment history (diagnosis and treatment form), validated as the real backend does. */
internal fun StubBackend.installRiwayat() {
    val histories = mutableMapOf<Int, TreatmentHistory>()
    val month = Regex("\\d{4}(-(0[1-9]|1[0-2]))?")
    route("GET", "riwayat-perawatan") { ok(ApiResponse(histories[user.id] ?: TreatmentHistory())) }
    route("PUT", "riwayat-perawatan") {
        val r = body<TreatmentHistoryRequest>()
        if (r.diagnosisSide != null && TreatmentCatalog.SIDES.none { it.first == r.diagnosisSide }) fail(422, "Lokasi kanker tidak valid.")
        if (r.stadium != null && TreatmentCatalog.STADIUMS.none { it.first == r.stadium }) fail(422, "Stadium tidak valid.")
        if (r.receptors.any { k -> TreatmentCatalog.RECEPTORS.none { it.first == k } }) fail(422, "Status reseptor tidak valid.")
        if (r.receptors.size > 1 && r.receptors.any { it in TreatmentCatalog.EXCLUSIVE_RECEPTORS })
            fail(422, "\"Triple Negatif\" dan \"Tidak tahu\" tidak bisa digabung dengan pilihan lain.")
        if (r.surgery && r.surgeryAt == null) fail(422, "Isi waktu pembedahan.")
        if (r.chemo && r.chemoEndedAt == null) fail(422, "Isi waktu kemoterapi berakhir.")
        if (r.radio && r.radioEndedAt == null) fail(422, "Isi waktu radioterapi selesai.")
        if (listOfNotNull(r.diagnosedAt, r.surgeryAt, r.chemoEndedAt, r.radioEndedAt).any { !month.matches(it) })
            fail(422, "Waktu ditulis sebagai tahun (YYYY) atau bulan (YYYY-MM).")
        val h = TreatmentHistory(
            id = user.id, diagnosisSide = r.diagnosisSide, diagnosedAt = r.diagnosedAt, receptors = r.receptors.distinct(),
            stadium = r.stadium, surgery = r.surgery, surgeryAt = r.surgeryAt.takeIf { r.surgery },
            chemo = r.chemo, chemoEndedAt = r.chemoEndedAt.takeIf { r.chemo },
            radio = r.radio, radioEndedAt = r.radioEndedAt.takeIf { r.radio }, radioRegion = r.radioRegion.takeIf { r.radio },
        )
        histories[user.id] = h
        ok(ApiResponse(h, "Riwayat perawatan tersimpan."))
    }
}
