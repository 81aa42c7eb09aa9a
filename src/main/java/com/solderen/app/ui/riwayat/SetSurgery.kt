/*
 * Adapts RiwayatViewModel.setSurgery into a (Boolean) -> Unit callback for switches.
 */
package com.solderen.app.ui.riwayat

internal class SetSurgery(private val viewModel: RiwayatViewModel) : (Boolean) -> Unit {
    override fun invoke(surgery: Boolean) {
        viewModel.setSurgery(surgery)
    }
}
