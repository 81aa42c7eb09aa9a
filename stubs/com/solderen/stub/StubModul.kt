package com.solderen.stub

import com.solderen.app.data.model.ApiResponse
import com.solderen.app.data.model.Module

/** Education modules (read-only here; the real backend's admin side writes them) and the PDF one of them links. */
internal fun StubBackend.installModul() {
    val pdf = storeFile(onePagePdf("Mengenal Kanker Payudara"), "application/pdf")
    val modules = listOf(
        Module("mengenal-kanker-payudara", "Mengenal Kanker Payudara", "dasar", "Pengetahuan Dasar", "#E11D48",
            "Kanker payudara adalah pertumbuhan sel yang tidak terkendali pada jaringan payudara. " +
                "Deteksi dini dengan SADARI membantu pengobatan lebih berhasil.", pdfUrl = pdf),
        Module("gizi-seimbang-saat-kemoterapi", "Gizi Seimbang Saat Kemoterapi", "nutrisi", "Nutrisi", "#0D9488",
            "Makan sedikit tapi sering, perbanyak protein dan minum air putih minimal delapan gelas sehari."),
        Module("camilan-sehat-penyintas", "Camilan Sehat untuk Penyintas", "nutrisi", "Nutrisi", "#0D9488",
            "Pilih buah segar, kacang-kacangan dan yoghurt tawar sebagai camilan."),
        Module("latihan-lengan-setelah-operasi", "Latihan Lengan Setelah Operasi", "aktivitas", "Aktivitas Fisik", "#0284C7",
            "Gerakan ringan membantu mencegah kaku bahu dan limfedema setelah operasi.",
            canvaUrl = "https://www.canva.com/design/DAGsolderen/view?embed"),
    )
    route("GET", "modul") {
        val category = query("category")
        val q = query("q")?.lowercase()
        ok(page(modules.filter {
            (category == null || it.category == category) &&
                (q == null || q in it.title.lowercase() || q in it.content.lowercase())
        }, this))
    }
    route("GET", "modul/{slug}") {
        ok(ApiResponse(modules.firstOrNull { it.slug == param("slug") } ?: fail(404, "Modul tidak ditemukan.")))
    }
}

/** A minimal valid one-page PDF (Helvetica text), with a correct cross-reference table. */
private fun onePagePdf(text: String): ByteArray {
    val stream = "BT /F1 18 Tf 40 100 Td ($text) Tj ET"
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 400 200] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
        "<< /Length ${stream.length} >>\nstream\n$stream\nendstream",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
    )
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.US_ASCII)
}
