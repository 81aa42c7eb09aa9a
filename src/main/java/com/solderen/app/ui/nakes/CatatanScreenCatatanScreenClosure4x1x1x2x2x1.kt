package com.solderen.app.ui.nakes

internal fun CatatanScreenCatatanScreenClosure4x1x1x2x2x1(viewModel: CatatanViewModel): () -> Unit = viewModel::send
