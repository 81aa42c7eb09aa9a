/*
 * Hands out KeyModule's constant for ModulDetailViewModel through a single factory, built lazily
 * in a nested holder class.
 */
package com.solderen.app.ui.modul;

import dagger.internal.Factory;

public final class ModulDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Wraps the primitive from provide as a Boolean, which is always true.
    return provide();
  }

  public static ModulDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ModulDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this class once, on first use by create, so INSTANCE exists only once.
   */
  private static final class InstanceHolder {
    private static final ModulDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ModulDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
