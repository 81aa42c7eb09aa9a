/*
 * Value holder pairing a tag with a title and body text.
 */
package com.solderen.app.ui.dashboard

data class HomeCategory(
    val tag: String,
    val title: String,
    val body: String,
)
