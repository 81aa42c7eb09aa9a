/*
 * Registers ChatThreadViewModel for Hilt view model lookup. BindsModule maps the class key to the
 * instance typed as ViewModel. KeyModule maps the same key to true in the key set map that lists
 * the registered view models.
 */
package com.solderen.app.ui.chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChatThreadViewModel_HiltModules {
  private ChatThreadViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Dagger fills in this binding from the ChatThreadViewModel type given as the parameter.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ChatThreadViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(ChatThreadViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChatThreadViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // Fixed marker value; the class key is the only part that changes between registrations.
      return true;
    }
  }
}
