/*
 * Module-internal value holding one entry's emoji, title and body text.
 */
package com.solderen.app.ui.panduan

internal data class PanduanItem(val emoji: String, val title: String, val body: String)
