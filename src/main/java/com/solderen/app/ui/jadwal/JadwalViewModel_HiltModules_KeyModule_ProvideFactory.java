/*
 * Wraps KeyModule's constant for JadwalViewModel in a factory; create always returns one instance
 * built on demand by a nested holder class.
 */
package com.solderen.app.ui.jadwal;

import dagger.internal.Factory;

public final class JadwalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Returns the boxed result of provide, which is always true.
    return provide();
  }

  public static JadwalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return JadwalViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder once, on first access through create, so INSTANCE is created
   * once without explicit locking.
   */
  private static final class InstanceHolder {
    private static final JadwalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JadwalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
