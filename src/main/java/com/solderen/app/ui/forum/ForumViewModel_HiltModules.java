/*
 * Makes ForumViewModel available to Hilt: BindsModule places it in the view model map, and
 * KeyModule places the same class key, with a value of true, in the key-set map.
 */
package com.solderen.app.ui.forum;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ForumViewModel_HiltModules {
  private ForumViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binding to ViewModel is what lets this entry share a map with the other view models; the key
     * names the concrete class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ForumViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(ForumViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the key matters for marking membership; the value is always true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ForumViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
