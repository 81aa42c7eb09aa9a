package com.solderen.app.ui.riwayat

internal class RiwayatScreenRiwayatScreenClosure3x2x4x2x1(private val receiver: Any) : (String) -> Unit {
    override fun invoke(surgeryAt: String) {
        (receiver as RiwayatViewModel).setSurgeryAt(surgeryAt)
    }
}
