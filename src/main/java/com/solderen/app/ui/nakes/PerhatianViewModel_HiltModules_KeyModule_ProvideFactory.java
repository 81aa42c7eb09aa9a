/*
 * Dagger factory for PerhatianViewModel's Boolean key-set entry; get and provide both forward to
 * KeyModule.provide, which always returns true.
 */
package com.solderen.app.ui.nakes;

import dagger.internal.Factory;

public final class PerhatianViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PerhatianViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PerhatianViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single instance is created on first use, and create returns that same
   * factory every time.
   */
  private static final class InstanceHolder {
    private static final PerhatianViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PerhatianViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
