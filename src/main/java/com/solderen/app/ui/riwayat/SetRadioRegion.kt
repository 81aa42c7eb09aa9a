/*
 * Adapts RiwayatViewModel.setRadioRegion into a (String) -> Unit callback for text fields.
 */
package com.solderen.app.ui.riwayat

internal class SetRadioRegion(private val viewModel: RiwayatViewModel) : (String) -> Unit {
    override fun invoke(radioRegion: String) {
        viewModel.setRadioRegion(radioRegion)
    }
}
