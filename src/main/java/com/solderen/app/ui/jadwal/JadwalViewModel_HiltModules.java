/*
 * Enters JadwalViewModel into Hilt's view model lookup: BindsModule adds the instance under its
 * class key, and KeyModule adds that same key to the key-set map.
 */
package com.solderen.app.ui.jadwal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class JadwalViewModel_HiltModules {
  /**
   * Never instantiated; it only holds the nested modules.
   */
  private JadwalViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The ViewModel return type places this binding in the shared map, with the concrete class as
     * its key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(JadwalViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(JadwalViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This key-set entry must use the same class key as the binding above for the two to match.
     */
    @Provides
    @IntoMap
    @LazyClassKey(JadwalViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
