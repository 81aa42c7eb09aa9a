package com.solderen.app.ui.riwayat

internal class RiwayatScreenRiwayatScreenClosure3x2x4x6x1(private val receiver: Any) : (String) -> Unit {
    override fun invoke(radioEndedAt: String) {
        (receiver as RiwayatViewModel).setRadioEndedAt(radioEndedAt)
    }
}
