package com.solderen.app.ui.riwayat

internal class RiwayatScreenRiwayatScreenClosure3x2x4x1x1(private val receiver: Any) : (Boolean) -> Unit {
    override fun invoke(surgery: Boolean) {
        (receiver as RiwayatViewModel).setSurgery(surgery)
    }
}
