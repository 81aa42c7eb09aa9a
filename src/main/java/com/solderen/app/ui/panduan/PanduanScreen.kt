/*
 * Shows a fixed, scrollable help screen inside the shared secondary scaffold, with one card per
 * entry in the constant ITEMS list. PanduanScreen passes that list to a lazy column, which calls
 * PanduanCard for each entry it needs to show. No state is read or written, and no call order is
 * required. The only way out of the screen is the back callback, which is handed on to the
 * scaffold unchanged.
 */
package com.solderen.app.ui.panduan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solderen.app.ui.components.BrandSecondaryScaffold

/**
 * Panduan dalam aplikasi, disusun dari data statis di bawah.
 */
private val ITEMS = listOf(
    PanduanItem(
        "📝",
        "Mencatat Jurnal Gejala",
        "Buka tab Jurnal di bottom nav, geser slider Level Nyeri (0–10), pilih gejala " +
            "yang kamu rasakan hari ini, dan tambahkan catatan jika perlu. Tekan Simpan — " +
            "catatanmu akan langsung muncul di Riwayat dan menjadi grafik 7 hari di Beranda.",
    ),
    PanduanItem(
        "💊",
        "Mengelola Daftar Obat",
        "Di tab Obat, tap tombol + untuk menambahkan. Isi nama (wajib), dosis, dan jam " +
            "minum (format 24 jam, contoh 08:00). Setelah minum obat, tap \"Tandai Sudah " +
            "Diminum\" — status akan berubah hijau dan kamu tidak perlu menandai lagi sampai " +
            "besok.",
    ),
    PanduanItem(
        "📅",
        "Melihat Jadwal Kontrol",
        "Masuk ke Lainnya → Jadwal Kontrol. Tab Mendatang menunjukkan jadwal yang belum " +
            "lewat; tab Semua menampilkan riwayat. Jadwal dibuat oleh nakes lewat aplikasi " +
            "web — jika ada perubahan, hubungi dokter penanggung jawab.",
    ),
    PanduanItem(
        "💬",
        "Forum Komunitas",
        "Forum adalah ruang aman untuk berbagi pengalaman dengan sesama penyintas dan " +
            "nakes. Pilih kategori yang sesuai (Dukungan, Tips, Umum), tulis dengan sopan, " +
            "dan jangan bagikan data pribadi yang sensitif.",
    ),
    PanduanItem(
        "📚",
        "Membaca Modul Edukasi",
        "Modul ditulis oleh nakes terverifikasi. Buka Lainnya → Modul Edukasi, pilih " +
            "kategori (Nutrisi, Gaya Hidup, Psikologis, dll.) untuk filter, lalu tap modul " +
            "untuk membaca lengkap.",
    ),
    PanduanItem(
        "🔔",
        "Notifikasi",
        "Notifikasi memberi tahu kamu tentang pengingat obat, pesan baru, atau jadwal " +
            "mendatang. Tap notifikasi untuk menandai dibaca. Gunakan tombol di kanan atas " +
            "untuk menandai semua sekaligus.",
    ),
    PanduanItem(
        "👤",
        "Profil & Keluar Akun",
        "Profil menampilkan info akun, diagnosis, dan dokter penanggung jawab. Untuk " +
            "keluar dari aplikasi, masuk ke Lainnya → Profil, lalu tap tombol \"Keluar Akun\" " +
            "di bagian bawah.",
    ),
    PanduanItem(
        "🆘",
        "Butuh Bantuan?",
        "Untuk pertanyaan teknis aplikasi, gunakan menu Forum dengan kategori Umum. " +
            "Untuk konsultasi medis, jangan tunggu — segera hubungi dokter atau ke IGD " +
            "rumah sakit terdekat. Aplikasi ini pendamping, bukan pengganti tenaga medis.",
    ),
)

@Composable
fun PanduanScreen(onNavigateBack: () -> Unit) {
    // This screen never calls onNavigateBack itself, so what happens on back is decided entirely
    // by BrandSecondaryScaffold.
    BrandSecondaryScaffold(title = "Panduan", onNavigateBack = onNavigateBack) {
        // Vertical gaps add up from three sources. The list spacing is 6dp, and each card adds its
        // own 6dp padding above and below. That puts 6 + 6 + 6 = 18dp between neighbouring cards,
        // and 12 + 6 = 18dp above the first card.
        LazyColumn(
            modifier = Modifier.padding(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Cards are composed lazily, in the order ITEMS declares them. No key is given, so
            // each card is identified by its position, and reordering ITEMS changes which entry
            // sits at which position.
            items(ITEMS) { item -> PanduanCard(item) }
        }
    }
}

/**
 * Draws one entry as a card: a header row with the item's emoji and title, followed by its body
 * paragraph.
 */
@Composable
private fun PanduanCard(item: PanduanItem) {
    // The card's horizontal padding of 16dp is applied outside the card, so every card is 32dp
    // narrower than the list.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp),
        shape = RoundedCornerShape(12.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        // The inner 14dp padding takes another 28dp of width away from the text. Body text
        // therefore wraps at the list width minus 60dp.
        Column(
            modifier = Modifier.padding(14.dp),
        ) {
            // Centring vertically lines up the 22sp emoji with the smaller 15sp title, so the
            // title does not sit at the top of the row.
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(item.emoji, fontSize = 22.sp)
                Spacer(Modifier.width(10.dp))
                Text(
                    item.title,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            Spacer(Modifier.height(8.dp))
            // The body sets onSurface explicitly, while the title uses the default text colour. A
            // lineHeight of 19sp on 13sp text spaces the wrapped lines of the longer paragraphs
            // about 1.46 times the font size apart.
            Text(
                item.body,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 13.sp,
                lineHeight = 19.sp,
            )
        }
    }
}
