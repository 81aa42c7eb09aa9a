/*
 * Adds ChatListViewModel to Hilt's view model maps. BindsModule binds the instance as a ViewModel
 * under its LazyClassKey, which lets the map be built without loading the view model class.
 * KeyModule records the same key with the value true in the key set.
 */
package com.solderen.app.ui.chat;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChatListViewModel_HiltModules {
  private ChatListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding: Dagger supplies the ChatListViewModel and files it under the class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ChatListViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel binds(ChatListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChatListViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true, so the entry signals only that the key is present.
      return true;
    }
  }
}
