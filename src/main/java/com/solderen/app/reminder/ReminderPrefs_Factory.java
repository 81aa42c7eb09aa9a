/*
 * Produces ReminderPrefs objects from a Context provider. get resolves the Context and hands it to
 * newInstance, which calls the ReminderPrefs constructor. create wraps a provider in a new
 * factory.
 */
package com.solderen.app.reminder;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReminderPrefs_Factory implements Factory<ReminderPrefs> {
  private final Provider<Context> contextProvider;

  public ReminderPrefs_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReminderPrefs get() {
    // Each call builds a new ReminderPrefs; the factory keeps no instance of its own.
    return newInstance(contextProvider.get());
  }

  public static ReminderPrefs_Factory create(Provider<Context> contextProvider) {
    return new ReminderPrefs_Factory(contextProvider);
  }

  public static ReminderPrefs newInstance(Context context) {
    return new ReminderPrefs(context);
  }
}
