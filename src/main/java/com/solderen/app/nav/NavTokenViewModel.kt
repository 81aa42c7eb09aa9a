/*
 * Hilt ViewModel that only exposes its injected TokenStore and UserPreferences as public
 * properties; it has no logic of its own.
 */
package com.solderen.app.nav

import androidx.lifecycle.ViewModel
import com.solderen.app.data.local.TokenStore
import com.solderen.app.data.local.UserPreferences
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NavTokenViewModel @Inject constructor(
    val tokenStore: TokenStore,
    val userPreferences: UserPreferences
) : ViewModel()
