/*
 * Holds a module category's key, display label and color as a string.
 */
package com.solderen.app.ui.modul

data class ModulCategory(
    val key: String,
    val label: String,
    val color: String,
)
