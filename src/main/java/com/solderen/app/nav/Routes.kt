/*
 * Holds every route string of the nav graph, plus helpers that fill their placeholders. The brace
 * patterns are used to register destinations, and the helpers build concrete routes. Path values
 * go in raw, while free-text query values are URL-encoded with UTF-8, so each helper's output must
 * keep its pattern's shape.
 */
package com.solderen.app.nav

/**
 * Central route definitions.
 */
object Routes {
    const val LOGIN = "login"
    const val REGISTER = "register"

    const val PASIEN_DASHBOARD = "pasien_dashboard"
    /**
     * nakesPasien and perhatian fill these {role} segments without encoding.
     */
    const val NAKES_PASIEN = "nakes_pasien/{role}"
    const val PERHATIAN = "perhatian/{role}"
    const val KADER_DASHBOARD = "kader_dashboard"
    const val PERAWAT_DASHBOARD = "perawat_dashboard"
    const val DOKTER_DASHBOARD = "dokter_dashboard"

    const val JADWAL = "jadwal"
    const val RIWAYAT = "riwayat"
    const val PROFIL = "profil"
    const val PROFIL_EDIT = "profil/edit"
    const val NOTIFIKASI = "notifikasi"

    const val IMT = "imt"
    const val JURNAL = "jurnal"
    const val OBAT = "obat"

    const val MODUL = "modul"
    const val MODUL_DETAIL = "modul/{slug}"
    const val MODUL_PDF = "modul_pdf?url={url}&title={title}"
    const val MODUL_CANVA = "modul_canva?url={url}&title={title}"
    const val PANDUAN = "panduan"

    const val CHAT = "chat"
    const val CHAT_THREAD = "chat/{otherId}?name={name}"

    const val CATATAN = "catatan/{patientId}?name={name}&role={role}"

    const val FORUM = "forum"
    const val FORUM_DETAIL = "forum/{id}"
    const val LAINNYA = "lainnya"
    const val PENCARIAN = "pencarian"

    // Parameterized helpers
    fun nakesPasien(role: String): String = "nakes_pasien/$role"
    fun perhatian(role: String): String = "perhatian/$role"
    fun catatan(patientId: Int, name: String, role: String): String {
        // URLEncoder uses form encoding, so the name "a b&c" becomes "a+b%26c" and its ampersand
        // cannot split the query. Role is appended unencoded.
        val n = java.net.URLEncoder.encode(name, "UTF-8")
        return "catatan/$patientId?name=$n&role=$role"
    }

    fun modulDetail(slug: String): String = "modul/$slug"
    fun modulPdf(url: String, title: String): String {
        // Both url and title are encoded because a URL carries its own ?, & and =, which would
        // otherwise break this route's query.
        val u = java.net.URLEncoder.encode(url, "UTF-8")
        val t = java.net.URLEncoder.encode(title, "UTF-8")
        return "modul_pdf?url=$u&title=$t"
    }
    fun modulCanva(url: String, title: String): String {
        val u = java.net.URLEncoder.encode(url, "UTF-8")
        val t = java.net.URLEncoder.encode(title, "UTF-8")
        return "modul_canva?url=$u&title=$t"
    }
    /**
     * Produces the path that forumDetailDestination reads back as the Int argument "id".
     */
    fun forumDetail(id: Int): String = "forum/$id"
    fun chatThread(otherId: Int, name: String): String {
        val n = java.net.URLEncoder.encode(name, "UTF-8")
        return "chat/$otherId?name=$n"
    }
}
