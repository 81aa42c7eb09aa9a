/*
 * Builds a new JadwalViewModel on each get call from two dependencies, an AppointmentRepository
 * and a ReminderSync, each fetched from its own provider at call time.
 */
package com.solderen.app.ui.jadwal;

import com.solderen.app.data.repository.AppointmentRepository;
import com.solderen.app.reminder.ReminderSync;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JadwalViewModel_Factory implements Factory<JadwalViewModel> {
  private final Provider<AppointmentRepository> repositoryProvider;

  private final Provider<ReminderSync> reminderSyncProvider;

  /**
   * Only stores the providers; neither dependency is resolved until get runs.
   */
  public JadwalViewModel_Factory(Provider<AppointmentRepository> repositoryProvider,
      Provider<ReminderSync> reminderSyncProvider) {
    this.repositoryProvider = repositoryProvider;
    this.reminderSyncProvider = reminderSyncProvider;
  }

  @Override
  public JadwalViewModel get() {
    // Both providers are called on every request, repository first, and their results go to
    // newInstance in the order the view model constructor takes them.
    return newInstance(repositoryProvider.get(), reminderSyncProvider.get());
  }

  public static JadwalViewModel_Factory create(Provider<AppointmentRepository> repositoryProvider,
      Provider<ReminderSync> reminderSyncProvider) {
    return new JadwalViewModel_Factory(repositoryProvider, reminderSyncProvider);
  }

  /**
   * Static so callers holding ready-made dependencies can build the view model without a factory
   * or providers.
   */
  public static JadwalViewModel newInstance(AppointmentRepository repository,
      ReminderSync reminderSync) {
    return new JadwalViewModel(repository, reminderSync);
  }
}
