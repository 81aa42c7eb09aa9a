package com.solderen.app.ui.nakes

// Bound reference to CatatanViewModel.load().
internal class CatatanScreenCatatanScreenClosure6x2x1x1x1(private val receiver: Any?) :
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as CatatanViewModel).load()
    }
}
