package com.solderen.app.ui.riwayat

internal class RiwayatScreenRiwayatScreenClosure3x2x4x5x1(private val receiver: Any) : (Boolean) -> Unit {
    override fun invoke(radio: Boolean) {
        (receiver as RiwayatViewModel).setRadio(radio)
    }
}
