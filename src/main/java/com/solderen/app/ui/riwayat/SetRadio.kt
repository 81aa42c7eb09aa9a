/*
 * Adapts RiwayatViewModel.setRadio into a (Boolean) -> Unit callback for switches.
 */
package com.solderen.app.ui.riwayat

internal class SetRadio(private val viewModel: RiwayatViewModel) : (Boolean) -> Unit {
    override fun invoke(radio: Boolean) {
        viewModel.setRadio(radio)
    }
}
