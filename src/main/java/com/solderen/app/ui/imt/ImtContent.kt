/*
 * Provides the body mass index form, the result view and the category table. The form edits
 * MutableState holders owned by the caller. When the button is pressed, it hands all four holders
 * to hitung. Whatever hitung puts into error is shown by this form, and a result can be shown with
 * ImtResultContent.
 */
package com.solderen.app.ui.imt

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import java.util.Locale

@Composable
internal fun ImtInputFields(
    berat: MutableState<String>,
    tinggi: MutableState<String>,
    error: MutableState<String?>,
    result: MutableState<ImtResult?>,
) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // KeyboardType.Decimal only chooses the on-screen keyboard and does not filter input, so
        // both strings can hold any text.
        OutlinedTextField(
            berat.value, { berat.value = it }, Modifier.fillMaxWidth(), label = { Text("Berat badan (kg)") },
            singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
        )
        OutlinedTextField(
            tinggi.value, { tinggi.value = it }, Modifier.fillMaxWidth(), label = { Text("Tinggi badan (cm)") },
            singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
        )
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Button(onClick = { hitung(error, result, berat, tinggi) }, modifier = Modifier.fillMaxWidth()) { Text("Hitung IMT") }
    }
}

@Composable
internal fun ImtResultContent(r: ImtResult) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text("IMT Anda", style = MaterialTheme.typography.labelLarge)
        // Formats with Locale.US to get a dot separator whatever the device locale, then swaps it
        // for a comma. For example, 22.857 becomes "22.9" and then "22,9".
        Text(
            "%.1f".format(Locale.US, r.value).replace('.', ','),
            style = MaterialTheme.typography.displaySmall, fontWeight = FontWeight.Bold, color = r.category.color
        )
        Text(r.category.label, fontWeight = FontWeight.SemiBold, color = r.category.color)
        Text(r.advice)
    }
}

/**
 * Lists each entry of CATEGORIES as a row, with its label in the category's color and its range
 * text on the right.
 */
@Composable
internal fun ImtPlaceholder() {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text("Kategori IMT (Kemenkes)", fontWeight = FontWeight.SemiBold)
        CATEGORIES.forEach { c ->
            Row(Modifier.fillMaxWidth()) {
                Text(c.label, Modifier.weight(1f), color = c.color)
                Text(c.range)
            }
        }
    }
}
