/*
 * Registers ObatViewModel in Hilt's view-model maps under its class key. KeyModule adds the key to
 * the key set, and BindsModule maps the same key to the injected ObatViewModel typed as ViewModel,
 * so Hilt can find it by class.
 */
package com.solderen.app.ui.obat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ObatViewModel_HiltModules {
  private ObatViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ObatViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ObatViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(ObatViewModel vm);
  }
}
