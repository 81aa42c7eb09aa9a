/*
 * Exposes KeyModule's boolean for ForumViewModel as a Factory, reusing one instance that the
 * holder creates on first use.
 */
package com.solderen.app.ui.forum;

import dagger.internal.Factory;

public final class ForumViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Delegates to the static provide, which never returns anything but true.
    return provide();
  }

  public static ForumViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ForumViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialisation of this holder runs once, so every create call returns the same factory.
   */
  private static final class InstanceHolder {
    private static final ForumViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForumViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
