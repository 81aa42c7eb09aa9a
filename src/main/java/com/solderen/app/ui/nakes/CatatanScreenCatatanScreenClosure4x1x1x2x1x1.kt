package com.solderen.app.ui.nakes

internal fun CatatanScreenCatatanScreenClosure4x1x1x2x1x1(viewModel: CatatanViewModel): (String) -> Unit = viewModel::setDraft
