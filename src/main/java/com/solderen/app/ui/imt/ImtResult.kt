/*
 * Pairs a computed value with its category and an advice text.
 */
package com.solderen.app.ui.imt

internal data class ImtResult(
    val value: Double,
    val category: ImtCategory,
    val advice: String,
)
