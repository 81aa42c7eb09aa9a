package com.solderen.app.ui.dashboard

private data class HomeCategory(
    val tag: String,
    val title: String,
    val body: String,
)
