/*
 * Gives Hilt two entries for ModulDetailViewModel under one class key: BindsModule supplies the
 * instance to the view model map, and KeyModule supplies a true marker to the key-set map.
 */
package com.solderen.app.ui.modul;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ModulDetailViewModel_HiltModules {
  /**
   * Private and never called; the outer class only groups the modules.
   */
  private ModulDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the concrete view model as ViewModel so it fits the shared map, keyed by its own
     * class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ModulDetailViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(ModulDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Must carry the same class key as the binding in BindsModule, or the two entries would not
     * match.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ModulDetailViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
