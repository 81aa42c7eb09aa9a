/*
 * Hosts the Compose UI and connects it to Hilt's activity-level graph. onCreate injects the
 * activity, prepares the saved-state holder, then shows AppNavigation inside SoldeRenTheme.
 * onDestroy releases that holder, and the overridden factory lets Hilt view models be created for
 * this activity.
 */
package com.solderen.app

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import com.solderen.app.nav.AppNavigation
import com.solderen.app.ui.theme.SoldeRenTheme
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** Hand-written equivalent of Hilt's Hilt_MainActivity for a ComponentActivity. */
open class MainActivity : ComponentActivity(), GeneratedComponentManagerHolder {
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    override fun componentManager(): GeneratedComponentManager<*> = componentManager
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        (generatedComponent() as MainActivity_GeneratedInjector).injectMainActivity(this)
        super.onCreate(savedInstanceState)
        // When the holder is invalid it receives this activity's default creation extras, which
        // Hilt needs to give view models a SavedStateHandle.
        savedStateHandleHolder = componentManager.savedStateHandleHolder.also {
            if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
        }
        setContent { SoldeRenTheme { AppNavigation() } }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    /**
     * Wraps the default factory so hiltViewModel() calls, such as the one in LoginScreen, get
     * Hilt-built view models. Other view models fall through to the super factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
