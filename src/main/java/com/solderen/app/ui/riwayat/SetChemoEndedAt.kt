/*
 * Adapts RiwayatViewModel.setChemoEndedAt into a (String) -> Unit callback for text input.
 */
package com.solderen.app.ui.riwayat

internal class SetChemoEndedAt(private val viewModel: RiwayatViewModel) : (String) -> Unit {
    override fun invoke(chemoEndedAt: String) {
        viewModel.setChemoEndedAt(chemoEndedAt)
    }
}
