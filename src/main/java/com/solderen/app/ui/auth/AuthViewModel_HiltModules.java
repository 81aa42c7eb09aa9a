/*
 * Registers AuthViewModel with Hilt's view model lookup. BindsModule maps the AuthViewModel class
 * key to the instance, typed as ViewModel. KeyModule maps the same key to true in the key set map.
 */
package com.solderen.app.ui.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AuthViewModel_HiltModules {
  private AuthViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger uses the parameter type to locate the AuthViewModel binding; there is no body because
     * the bound object is returned unchanged.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AuthViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(AuthViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AuthViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant marker value; only the key placed in the map varies.
      return true;
    }
  }
}
