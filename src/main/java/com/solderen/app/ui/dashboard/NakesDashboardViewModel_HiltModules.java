/*
 * Adds NakesDashboardViewModel to Hilt's view model lookup. BindsModule maps its class key to the
 * instance typed as ViewModel. KeyModule maps the same key to true in the key set map.
 */
package com.solderen.app.ui.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NakesDashboardViewModel_HiltModules {
  private NakesDashboardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding: Dagger takes the NakesDashboardViewModel it already knows how to build and
     * stores it under the LazyClassKey.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NakesDashboardViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(NakesDashboardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NakesDashboardViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // Fixed marker; registration depends only on the key being present.
      return true;
    }
  }
}
