/*
 * Adapts RiwayatViewModel.setChemo into a (Boolean) -> Unit callback for switches.
 */
package com.solderen.app.ui.riwayat

internal class SetChemo(private val viewModel: RiwayatViewModel) : (Boolean) -> Unit {
    override fun invoke(chemo: Boolean) {
        viewModel.setChemo(chemo)
    }
}
