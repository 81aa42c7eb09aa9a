package com.solderen.app.ui.nakes

// Loads the notes again: CatatanViewModel.load().
internal class LoadNotes(private val viewModel: CatatanViewModel) :
    () -> Unit {
    /**
     * Has no parameters, so it fits wherever a () -> Unit callback is expected.
     */
    override fun invoke() {
        viewModel.load()
    }
}
