/*
 * Supplies KeyModule's constant true through a single shared factory, created lazily by a nested
 * holder class.
 */
package com.solderen.app.ui.forum;

import dagger.internal.Factory;

public final class ForumDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive from provide, so the result is always Boolean.TRUE.
    return provide();
  }

  public static ForumDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ForumDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder on the first create call, which builds INSTANCE once without
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final ForumDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ForumDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
