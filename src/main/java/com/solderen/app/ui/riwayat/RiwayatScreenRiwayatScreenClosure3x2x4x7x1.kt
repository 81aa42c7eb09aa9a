package com.solderen.app.ui.riwayat

internal class RiwayatScreenRiwayatScreenClosure3x2x4x7x1(private val receiver: Any) : (String) -> Unit {
    override fun invoke(radioRegion: String) {
        (receiver as RiwayatViewModel).setRadioRegion(radioRegion)
    }
}
