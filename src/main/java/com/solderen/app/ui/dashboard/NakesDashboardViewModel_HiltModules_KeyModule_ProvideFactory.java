/*
 * Provides the NakesDashboardViewModel key set value as a Factory of Boolean, delegating to
 * KeyModule.provide. create hands every caller the same instance from InstanceHolder.
 */
package com.solderen.app.ui.dashboard;

import dagger.internal.Factory;

public final class NakesDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true returned by provide.
    return provide();
  }

  public static NakesDashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NakesDashboardViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazily initialised holder: the single INSTANCE is created when create is first called and
   * reused afterwards.
   */
  private static final class InstanceHolder {
    private static final NakesDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NakesDashboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
