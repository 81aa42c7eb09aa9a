/*
 * Builds ReminderSync from an AlarmScheduler and a ReminderPrefs. get asks the scheduler provider
 * first and the prefs provider second, then hands both values to newInstance, which calls the
 * constructor in that same order. create makes a new factory around the two providers.
 */
package com.solderen.app.reminder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReminderSync_Factory implements Factory<ReminderSync> {
  private final Provider<AlarmScheduler> schedulerProvider;

  /**
   * Resolved again on every get, so each ReminderSync receives whatever instance this provider
   * returns at that moment.
   */
  private final Provider<ReminderPrefs> prefsProvider;

  public ReminderSync_Factory(Provider<AlarmScheduler> schedulerProvider,
      Provider<ReminderPrefs> prefsProvider) {
    this.schedulerProvider = schedulerProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ReminderSync get() {
    // Each call yields a new ReminderSync; the factory itself caches nothing.
    return newInstance(schedulerProvider.get(), prefsProvider.get());
  }

  public static ReminderSync_Factory create(Provider<AlarmScheduler> schedulerProvider,
      Provider<ReminderPrefs> prefsProvider) {
    return new ReminderSync_Factory(schedulerProvider, prefsProvider);
  }

  public static ReminderSync newInstance(AlarmScheduler scheduler, ReminderPrefs prefs) {
    return new ReminderSync(scheduler, prefs);
  }
}
