/*
 * Dagger factory for NotifikasiViewModel's key-set entry: get boxes provide's result, and provide
 * forwards to KeyModule.provide, which always returns true.
 */
package com.solderen.app.ui.notifikasi;

import dagger.internal.Factory;

public final class NotifikasiViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotifikasiViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotifikasiViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the single instance until first use, so create always returns
   * the same factory.
   */
  private static final class InstanceHolder {
    private static final NotifikasiViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotifikasiViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
