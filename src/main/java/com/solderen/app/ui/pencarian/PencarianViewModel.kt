/*
 * Runs a debounced text search against either the module repository or the forum repository and
 * exposes the outcome as one state flow. Typing goes through onQueryChange, which waits 350 ms
 * before calling runSearch, while switching source searches at once. searchJob holds the latest
 * search, so each new keystroke, source switch or cleared field cancels the earlier one before it
 * can write state.
 */
package com.solderen.app.ui.pencarian

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solderen.app.data.repository.ForumRepository
import com.solderen.app.data.repository.ModuleRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PencarianViewModel @Inject constructor(
    private val moduleRepository: ModuleRepository,
    private val forumRepository: ForumRepository,
) : ViewModel() {

    /**
     * Every change goes through update on this one flow, so the screen reads query, source,
     * results and flags together.
     */
    private val _uiState = MutableStateFlow(PencarianUiState())
    val uiState: StateFlow<PencarianUiState> = _uiState.asStateFlow()

    /**
     * Holds either a pending debounce wait or a running request, whichever started last;
     * cancelling it is how stale searches are stopped.
     */
    private var searchJob: Job? = null

    fun onQueryChange(q: String) {
        _uiState.update { it.copy(query = q) }
        // Cancelling first means that typing "ab" and then "abc" within 350 ms ends the "ab" wait,
        // so only "abc" is searched.
        searchJob?.cancel()
        if (q.isBlank()) {
            // A blank field empties both result lists and resets hasSearched, which puts the
            // screen back in its not-yet-searched state.
            _uiState.update { it.copy(modules = emptyList(), posts = emptyList(), hasSearched = false, isLoading = false) }
            return
        }
        // Debounce 350ms
        searchJob = viewModelScope.launch {
            // delay is cancellable, so a cancel during these 350 ms ends the job before any
            // request is sent.
            delay(350)
            runSearch()
        }
    }

    fun selectSource(source: PencarianSource) {
        // Re-selecting the current source does nothing, which avoids a duplicate request.
        if (_uiState.value.source == source) return
        _uiState.update { it.copy(source = source) }
        // Unlike typing, a source switch searches immediately with no debounce; with a blank query
        // it only records the new source.
        if (_uiState.value.query.isNotBlank()) runSearch()
    }

    private fun runSearch() {
        val q = _uiState.value.query
        val source = _uiState.value.source
        // A newer search (or a cleared field) cancels this one, so its late answer is dropped.
        searchJob?.cancel()
        // When runSearch is called from the debounce coroutine, the cancel above ends that same
        // coroutine, which has no further suspension point, and this new job runs on its own in
        // viewModelScope.
        searchJob = viewModelScope.launch {
            // hasSearched stays true until the field is cleared, which lets the screen tell an
            // empty result apart from no search yet.
            _uiState.update { it.copy(isLoading = true, hasSearched = true, error = null) }
            when (source) {
                PencarianSource.MODUL -> {
                    // ensureActive throws if this job was cancelled while the request ran, so a
                    // late answer never writes state; only page 1 is requested, and only modules
                    // is replaced, leaving posts from an earlier forum search as they were.
                    moduleRepository.list(1, search = q).also { ensureActive() }
                        .onSuccess { mods -> _uiState.update { it.copy(modules = mods, isLoading = false) } }
                        .onFailure { e -> _uiState.update { it.copy(isLoading = false, error = e.message ?: "Gagal mencari.") } }
                }
                PencarianSource.FORUM -> {
                    // Same pattern for forum posts: the result's data list replaces posts, and a
                    // failure without a message falls back to the fixed text.
                    forumRepository.getPosts(1, search = q).also { ensureActive() }
                        .onSuccess { res -> _uiState.update { it.copy(posts = res.data, isLoading = false) } }
                        .onFailure { e -> _uiState.update { it.copy(isLoading = false, error = e.message ?: "Gagal mencari.") } }
                }
            }
        }
    }
}
