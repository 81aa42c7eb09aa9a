package com.solderen.app.ui.imt

private data class ImtResult(
    val value: Double,
    val category: ImtCategory,
    val advice: String,
)
