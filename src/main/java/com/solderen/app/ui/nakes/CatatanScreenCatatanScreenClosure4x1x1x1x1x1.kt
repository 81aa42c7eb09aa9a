package com.solderen.app.ui.nakes

internal fun CatatanScreenCatatanScreenClosure4x1x1x1x1x1(viewModel: CatatanViewModel): (Boolean) -> Unit = viewModel::setNeedsFollowup
