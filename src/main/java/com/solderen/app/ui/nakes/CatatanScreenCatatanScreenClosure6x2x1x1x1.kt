package com.solderen.app.ui.nakes

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to CatatanViewModel.load().
internal class CatatanScreenCatatanScreenClosure6x2x1x1x1(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, CatatanViewModel::class.java, "load", "load()V", 0), Function0<Unit> {
    override fun invoke() {
        (this.receiver as CatatanViewModel).load()
    }
}
