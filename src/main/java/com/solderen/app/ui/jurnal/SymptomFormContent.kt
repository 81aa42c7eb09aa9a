/*
 * Builds the body of a daily journal card as a content lambda: a pain slider with a colored badge
 * and a text label, selectable symptom chips, a notes field and a submit button. All input lives
 * in state holders that the caller creates and passes in. This code only reads and writes those
 * holders, so the caller's values persist across recompositions of this block. Tapping submit
 * sends the current whole-number pain level, the chosen symptoms and the notes to
 * viewModel.submit. The button is disabled while uiState reports isSubmitting.
 */
package com.solderen.app.ui.jurnal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.solderen.app.ui.theme.Mauve600
import com.solderen.app.ui.theme.Mauve700

/**
 * Returns a lambda typed ColumnScope.() -> Unit instead of being a composable itself, so it can
 * fill a content slot directly. The state reads inside it run during composition, so writes to
 * these holders recompose it. The opt-in is needed for FlowRow.
 */
@OptIn(ExperimentalLayoutApi::class)
internal fun symptomFormContent(
    viewModel: JurnalViewModel,
    painLevel: MutableFloatState,
    selectedSymptoms: MutableState<Set<String>>,
    notes: MutableState<String>,
    uiState: State<JurnalUiState>
): @Composable ColumnScope.() -> Unit = {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                "Catat Hari Ini",
                fontWeight = FontWeight.Bold,
                color = Mauve700,
                fontSize = 16.sp
            )
            Spacer(Modifier.height(12.dp))

            // ── Pain slider ───────────────────────────────────────────────────────
            Text("Level Nyeri", fontWeight = FontWeight.Medium, fontSize = 13.sp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With valueRange 0..10 and steps = 9 there are 11 stops: the 9 inner ones plus
                // both ends, giving 0, 1, … 10. Every stop is a whole number, so toInt() maps each
                // to its own level. The thumb and the active track take the same color as the
                // badge.
                Slider(
                    value = painLevel.floatValue,
                    onValueChange = { painLevel.floatValue = it },
                    modifier = Modifier.weight(1f),
                    valueRange = 0f..10f,
                    steps = 9,
                    colors = SliderDefaults.colors(
                        thumbColor = painLevelColor(painLevel.floatValue.toInt()),
                        activeTrackColor = painLevelColor(painLevel.floatValue.toInt())
                    )
                )
                Spacer(Modifier.width(12.dp))
                // The badge has a fixed 44×36 dp size and the same level color as the slider.
                // painLevelBadgeContent receives the state holder itself, so it reads the current
                // value.
                Surface(
                    shape = RoundedCornerShape(10.dp),
                    color = painLevelColor(painLevel.floatValue.toInt()),
                    modifier = Modifier
                        .width(44.dp)
                        .height(36.dp),
                    content = painLevelBadgeContent(painLevel)
                )
            }
            // The label comes from the same truncated integer as the colors, so text, badge and
            // slider always agree on one level.
            Text(
                painLevelLabel(painLevel.floatValue.toInt()),
                fontSize = 12.sp,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )

            Spacer(Modifier.height(16.dp))

            // ── Symptoms ──────────────────────────────────────────────────────────
            Text(
                "Gejala (boleh pilih lebih dari satu)",
                fontWeight = FontWeight.Medium,
                fontSize = 13.sp
            )
            Spacer(Modifier.height(6.dp))
            // Chips wrap onto new lines with 6 dp gaps both ways. Selection is kept as a Set, so a
            // symptom can be chosen at most once.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                content = symptomChipsContent(selectedSymptoms)
            )

            Spacer(Modifier.height(16.dp))

            // ── Notes ─────────────────────────────────────────────────────────────
            OutlinedTextField(
                value = notes.value,
                onValueChange = { notes.value = it },
                label = { Text("Catatan hari ini (opsional)") },
                modifier = Modifier.fillMaxWidth(),
                maxLines = 4,
                minLines = 2
            )

            Spacer(Modifier.height(16.dp))

            // ── Submit ────────────────────────────────────────────────────────────
            Button(
                onClick = {
                    viewModel.submit(
                        painLevel.floatValue.toInt(),
                        selectedSymptoms.value.toList(),
                        notes.value
                    )
                },
                enabled = !uiState.value.isSubmitting,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Mauve600),
                content = saveButtonContent(uiState)
            )
        }
}
