package com.solderen.app.ui.riwayat

internal class RiwayatScreenRiwayatScreenClosure3x2x4x4x1(private val receiver: Any) : (String) -> Unit {
    override fun invoke(chemoEndedAt: String) {
        (receiver as RiwayatViewModel).setChemoEndedAt(chemoEndedAt)
    }
}
