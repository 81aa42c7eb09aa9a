/*
 * Fixed choice lists for the treatment history form: breast side, receptor status and stage. In
 * each pair the first item is the value the form sends.
 */
package com.solderen.app.data.model

/** Pilihan formulir riwayat perawatan: (nilai, label). */
object TreatmentCatalog {
    val SIDES = listOf("kiri" to "Payudara kiri", "kanan" to "Payudara kanan", "keduanya" to "Kedua payudara")
    val RECEPTORS = listOf(
        "er" to "ER positif", "pr" to "PR positif", "her2" to "HER2 positif",
        "triple_negative" to "Triple Negatif", "tidak_tahu" to "Tidak tahu",
    )
    val STADIUMS = listOf(
        "0" to "Stadium 0", "1" to "Stadium I", "2" to "Stadium II", "3" to "Stadium III", "4" to "Stadium IV",
        "tidak_tahu" to "Belum tahu",
    )
    /**
     * Two of the RECEPTORS values kept in their own set, apart from the other three.
     */
    val EXCLUSIVE_RECEPTORS = setOf("triple_negative", "tidak_tahu")
}
