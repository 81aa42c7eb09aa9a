/*
 * Dagger factory for CatatanViewModel's Boolean key-set entry; get and provide both delegate to
 * KeyModule.provide, which always returns true.
 */
package com.solderen.app.ui.nakes;

import dagger.internal.Factory;

public final class CatatanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CatatanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CatatanViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the single instance lazily on first use, so create returns the same
   * factory each time.
   */
  private static final class InstanceHolder {
    private static final CatatanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CatatanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
