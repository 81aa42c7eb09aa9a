/*
 * Serves the ChatThreadViewModel key set entry as a Factory of Boolean by delegating to
 * KeyModule.provide. create returns one shared instance for every caller.
 */
package com.solderen.app.ui.chat;

import dagger.internal.Factory;

public final class ChatThreadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the constant so it fits the Factory of Boolean signature.
    return provide();
  }

  public static ChatThreadViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChatThreadViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Built on first use of create through class initialisation, then reused for the life of the
   * class loader.
   */
  private static final class InstanceHolder {
    private static final ChatThreadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatThreadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
