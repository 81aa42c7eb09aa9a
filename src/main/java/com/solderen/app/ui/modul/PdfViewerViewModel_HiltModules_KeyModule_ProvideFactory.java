/*
 * Provides KeyModule's constant for PdfViewerViewModel through one shared factory, created lazily
 * by a nested holder class.
 */
package com.solderen.app.ui.modul;

import dagger.internal.Factory;

public final class PdfViewerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes provide's primitive result, which is always true.
    return provide();
  }

  public static PdfViewerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PdfViewerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialised by the JVM on first access through create, so only one instance is ever built.
   */
  private static final class InstanceHolder {
    private static final PdfViewerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PdfViewerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
