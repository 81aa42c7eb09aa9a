/*
 * Provides KeyModule's true value for JurnalViewModel through one factory instance, which a nested
 * holder creates lazily.
 */
package com.solderen.app.ui.jurnal;

import dagger.internal.Factory;

public final class JurnalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive from provide, always yielding Boolean.TRUE.
    return provide();
  }

  public static JurnalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return JurnalViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialised on the first call to create, after which every call reuses the same INSTANCE.
   */
  private static final class InstanceHolder {
    private static final JurnalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new JurnalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
