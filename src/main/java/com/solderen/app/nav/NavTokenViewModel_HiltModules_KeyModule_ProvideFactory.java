/*
 * Exposes KeyModule.provide as a Factory of Boolean, so the NavTokenViewModel key set entry is
 * fetched like any other binding. create always returns one shared instance.
 */
package com.solderen.app.nav;

import dagger.internal.Factory;

public final class NavTokenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true returned by provide.
    return provide();
  }

  public static NavTokenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NavTokenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialised only when create first reads it, so INSTANCE is built once under the
   * JVM class initialisation lock.
   */
  private static final class InstanceHolder {
    private static final NavTokenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NavTokenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
