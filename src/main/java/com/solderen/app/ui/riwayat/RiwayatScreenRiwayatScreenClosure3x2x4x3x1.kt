package com.solderen.app.ui.riwayat

internal class RiwayatScreenRiwayatScreenClosure3x2x4x3x1(private val receiver: Any) : (Boolean) -> Unit {
    override fun invoke(chemo: Boolean) {
        (receiver as RiwayatViewModel).setChemo(chemo)
    }
}
