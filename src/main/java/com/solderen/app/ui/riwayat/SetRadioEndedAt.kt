/*
 * Adapts RiwayatViewModel.setRadioEndedAt into a (String) -> Unit callback for text input.
 */
package com.solderen.app.ui.riwayat

internal class SetRadioEndedAt(private val viewModel: RiwayatViewModel) : (String) -> Unit {
    override fun invoke(radioEndedAt: String) {
        viewModel.setRadioEndedAt(radioEndedAt)
    }
}
