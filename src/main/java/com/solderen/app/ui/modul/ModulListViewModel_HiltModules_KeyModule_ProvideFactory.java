/*
 * Serves KeyModule's true value for ModulListViewModel from one factory instance, which a nested
 * holder creates the first time create is called.
 */
package com.solderen.app.ui.modul;

import dagger.internal.Factory;

public final class ModulListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Delegates to provide and boxes its result, always Boolean.TRUE.
    return provide();
  }

  public static ModulListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ModulListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * JVM class initialisation runs once, so INSTANCE is created once and then reused.
   */
  private static final class InstanceHolder {
    private static final ModulListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ModulListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
