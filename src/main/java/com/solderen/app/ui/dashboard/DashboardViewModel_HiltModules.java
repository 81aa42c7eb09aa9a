/*
 * Registers DashboardViewModel in Hilt's view model maps. BindsModule binds the instance as a
 * ViewModel under its LazyClassKey. KeyModule adds that key with the value true to the key set
 * map.
 */
package com.solderen.app.ui.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DashboardViewModel_HiltModules {
  private DashboardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed because Dagger binds the DashboardViewModel parameter as the ViewModel
     * value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DashboardViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(DashboardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DashboardViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant true; entries in this map are distinguished only by their key.
      return true;
    }
  }
}
