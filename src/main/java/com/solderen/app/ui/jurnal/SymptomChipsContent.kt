package com.solderen.app.ui.jurnal

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// One chip per symptom; tapping toggles it in the selection.
@OptIn(ExperimentalLayoutApi::class)
internal fun symptomChipsContent(
    selectedSymptoms: MutableState<Set<String>>,
): @Composable FlowRowScope.() -> Unit = {
    SYMPTOM_OPTIONS.forEach { s ->
        FilterChip(
            selected = s in selectedSymptoms.value,
            onClick = { selectedSymptoms.value = if (s in selectedSymptoms.value) selectedSymptoms.value - s else selectedSymptoms.value + s },
            label = { Text(s) },
        )
    }
}
