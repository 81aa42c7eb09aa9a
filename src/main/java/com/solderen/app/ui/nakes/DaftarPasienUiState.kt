package com.solderen.app.ui.nakes

import com.solderen.app.data.model.Pasien

/**
 * State UI layar daftar pasien: query pencarian, daftar pasien, status muat/error,
 * role, id pengguna, id yang sedang diproses, dan pesan.
 */
data class DaftarPasienUiState(
    val query: String = "",
    val patients: List<Pasien> = emptyList(),
    val isLoading: Boolean = true,
    val error: String? = null,
    val role: String = "dokter",
    /** id milik pengguna yang sedang login, null bila belum diketahui. */
    val myId: Int? = null,
    /** id pasien yang sedang diproses, null bila tidak ada. */
    val busyId: Int? = null,
    val message: String? = null,
)
