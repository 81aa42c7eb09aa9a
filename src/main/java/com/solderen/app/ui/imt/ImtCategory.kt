/*
 * Holds a category's label, its range text and its display color.
 */
package com.solderen.app.ui.imt

import androidx.compose.ui.graphics.Color

internal data class ImtCategory(val label: String, val range: String, val color: Color)
