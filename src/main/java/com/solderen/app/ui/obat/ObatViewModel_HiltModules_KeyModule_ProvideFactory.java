/*
 * Dagger factory for ObatViewModel's Boolean key-set entry; get and provide both forward to
 * KeyModule.provide, which always returns true.
 */
package com.solderen.app.ui.obat;

import dagger.internal.Factory;

public final class ObatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ObatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ObatViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single instance is created lazily through this holder, so create returns one shared
   * factory.
   */
  private static final class InstanceHolder {
    private static final ObatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ObatViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
