/*
 * Screen state for the Perhatian list: loading flag, error text, fetched response and chosen level
 * filter.
 */
package com.solderen.app.ui.nakes

import com.solderen.app.data.model.PerhatianResponse

data class PerhatianUiState(
    val isLoading: Boolean = true,
    val error: String? = null,
    val data: PerhatianResponse? = null,
    val level: String? = null,
)
