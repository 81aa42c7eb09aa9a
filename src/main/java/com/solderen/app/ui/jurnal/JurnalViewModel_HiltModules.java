/*
 * Declares JurnalViewModel to Hilt with two modules keyed by the same class: one contributes the
 * instance to the view model map, the other contributes a true marker to the key-set map.
 */
package com.solderen.app.ui.jurnal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class JurnalViewModel_HiltModules {
  private JurnalViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Uses the ViewModel supertype so this entry fits the common map, keyed by the concrete class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(JurnalViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(JurnalViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The map key is what this entry contributes; the boolean value is fixed at true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(JurnalViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
