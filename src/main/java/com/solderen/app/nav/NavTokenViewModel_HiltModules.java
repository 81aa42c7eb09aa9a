/*
 * Registers NavTokenViewModel with Hilt's view model maps through two Dagger modules. BindsModule
 * puts the instance, typed as ViewModel, under the view model's class key. KeyModule puts true
 * under that same key in the key set map, so both maps share one key.
 */
package com.solderen.app.nav;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NavTokenViewModel_HiltModules {
  private NavTokenViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract on purpose: Dagger reads the parameter type to find how NavTokenViewModel is built
     * and stores the result under the LazyClassKey entry.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NavTokenViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(NavTokenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NavTokenViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is fixed, so entries in this map differ only by their key.
      return true;
    }
  }
}
