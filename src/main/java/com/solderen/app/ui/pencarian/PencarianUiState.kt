/*
 * Immutable snapshot of the search screen: the query, the chosen source, the results of each
 * source, and the loading and error flags.
 */
package com.solderen.app.ui.pencarian

import com.solderen.app.data.model.ForumPost
import com.solderen.app.data.model.Module

data class PencarianUiState(
    val query: String = "",
    val source: PencarianSource = PencarianSource.MODUL,
    val modules: List<Module> = emptyList(),
    val posts: List<ForumPost> = emptyList(),
    val isLoading: Boolean = false,
    val hasSearched: Boolean = false,
    val error: String? = null,
)
