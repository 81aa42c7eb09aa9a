/*
 * Adapts RiwayatViewModel.setSurgeryAt into a (String) -> Unit callback for text input.
 */
package com.solderen.app.ui.riwayat

internal class SetSurgeryAt(private val viewModel: RiwayatViewModel) : (String) -> Unit {
    override fun invoke(surgeryAt: String) {
        viewModel.setSurgeryAt(surgeryAt)
    }
}
