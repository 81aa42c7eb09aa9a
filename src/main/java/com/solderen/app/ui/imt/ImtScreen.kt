/*
 * Computes a body mass index from typed weight and height, sorts it into one of five bands and
 * shows it on one screen. Four remembered states hold the two inputs, the result and an error
 * message, and they are passed to ImtInputFields. hitung clears both outputs, then sets either an
 * error message or a classified result. A tinted result card appears only while a result exists.
 */
package com.solderen.app.ui.imt

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.solderen.app.ui.components.BrandSecondaryScaffold
import com.solderen.app.ui.theme.Teal600
import com.solderen.app.ui.theme.WarningAmber

/**
 * classify picks entries by position, so this order must match its branches; the range text is
 * display only, and the real thresholds live in classify.
 */
internal val CATEGORIES = listOf(
    ImtCategory("Kurus (kekurangan berat tingkat berat)", "< 17,0", WarningAmber),
    ImtCategory("Kurus (kekurangan berat tingkat ringan)", "17,0 – 18,4", WarningAmber),
    ImtCategory("Normal", "18,5 – 25,0", Teal600),
    ImtCategory("Gemuk (kelebihan berat tingkat ringan)", "25,1 – 27,0", Color(0xFFE11D74)),
    ImtCategory("Gemuk (kelebihan berat tingkat berat)", "> 27,0", Color(0xFFE11D74)),
)

/**
 * The first matching branch wins, so each test only checks an upper edge: 18.5 falls to Normal,
 * 27.0 to index 3, and 27.01 to the last entry.
 */
private fun classify(imt: Double): ImtResult = when {
    imt < 17.0 -> ImtResult(imt, CATEGORIES[0], "Berat badan Anda sangat kurang. Asupan gizi yang cukup penting untuk daya tahan tubuh selama terapi. Konsultasikan dengan dokter atau ahli gizi.")
    imt < 18.5 -> ImtResult(imt, CATEGORIES[1], "Berat badan Anda sedikit kurang. Tingkatkan asupan bergizi seimbang agar berat badan kembali ideal.")
    imt <= 25.0 -> ImtResult(imt, CATEGORIES[2], "Selamat! Berat badan Anda ideal. Pertahankan pola makan sehat & aktivitas fisik ringan sesuai anjuran dokter.")
    imt <= 27.0 -> ImtResult(imt, CATEGORIES[3], "Berat badan Anda sedikit berlebih. Jaga pola makan & tetap aktif. Diskusikan target berat badan sehat dengan nakes.")
    else -> ImtResult(imt, CATEGORIES[4], "Berat badan Anda berlebih. Pengelolaan berat badan dapat membantu pemulihan. Konsultasikan rencana yang aman dengan dokter atau ahli gizi.")
}

// Weight in kg and height in cm; a decimal comma is accepted.
internal fun hitung(
    error: MutableState<String?>,
    result: MutableState<ImtResult?>,
    berat: MutableState<String>,
    tinggi: MutableState<String>,
) {
    // Both outputs are cleared first, so an earlier result or error never stays shown; at most one
    // is set when this returns.
    error.value = null
    result.value = null
    // "60,5" becomes 60.5; text that does not parse gives null, which the checks below reject.
    val b = berat.value.replace(',', '.').toDoubleOrNull()
    val tCm = tinggi.value.replace(',', '.').toDoubleOrNull()
    // Weight, height, then the 50–250 cm range are checked in that order; the first failure sets
    // its message and returns with result still null.
    if (b == null || b <= 0) { error.value = "Masukkan berat badan yang valid."; return }
    if (tCm == null || tCm <= 0) { error.value = "Masukkan tinggi badan yang valid."; return }
    if (tCm < 50 || tCm > 250) { error.value = "Tinggi badan sepertinya tidak wajar (dalam cm)."; return }
    // 60 kg and 165 cm give 1.65 m, 1.65² = 2.7225 and 60 / 2.7225 ≈ 22.04, which is Normal.
    val tM = tCm / 100.0
    result.value = classify(b / (tM * tM))
}

@Composable
fun ImtScreen(onNavigateBack: () -> Unit) {
    // remember keeps these values across recompositions, but not across a configuration change.
    val berat = remember { mutableStateOf("") }
    val tinggi = remember { mutableStateOf("") }
    val result = remember { mutableStateOf<ImtResult?>(null) }
    val error = remember { mutableStateOf<String?>(null) }

    BrandSecondaryScaffold(title = "Indeks Massa Tubuh", onNavigateBack = onNavigateBack) { padding ->
        Column(
            Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
        ) {
            Card(shape = RoundedCornerShape(14.dp), elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)) {
                ImtInputFields(berat, tinggi, error, result)
            }

            // Copying to a local lets the null check smart-cast r for the card below.
            val r = result.value
            if (r != null) {
                Spacer(Modifier.height(16.dp))
                Card(
                    shape = RoundedCornerShape(14.dp),
                    colors = CardDefaults.cardColors(containerColor = r.category.color.copy(alpha = 0.10f)),
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                ) {
                    ImtResultContent(r)
                }
            }

            Spacer(Modifier.height(16.dp))

            Card(shape = RoundedCornerShape(14.dp), elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)) {
                ImtPlaceholder()
            }
        }
    }
}
