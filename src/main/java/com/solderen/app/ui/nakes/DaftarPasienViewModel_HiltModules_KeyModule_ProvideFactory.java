/*
 * Dagger factory for DaftarPasienViewModel's key-set entry: get boxes the result of provide, which
 * forwards to KeyModule.provide and always yields true.
 */
package com.solderen.app.ui.nakes;

import dagger.internal.Factory;

public final class DaftarPasienViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DaftarPasienViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DaftarPasienViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazily initialised holder, so create hands out one shared factory on every call.
   */
  private static final class InstanceHolder {
    private static final DaftarPasienViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DaftarPasienViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
