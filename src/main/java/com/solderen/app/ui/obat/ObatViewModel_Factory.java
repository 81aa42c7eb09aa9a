/*
 * Supplies ObatViewModel instances to Dagger from a MedicationRepository provider and a
 * ReminderSync provider, both kept for the factory's lifetime. get resolves the two providers and
 * passes the results to newInstance, which calls the constructor; create is the static way to
 * build the factory from the two providers.
 */
package com.solderen.app.ui.obat;

import com.solderen.app.data.repository.MedicationRepository;
import com.solderen.app.reminder.ReminderSync;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObatViewModel_Factory implements Factory<ObatViewModel> {
  private final Provider<MedicationRepository> repositoryProvider;

  private final Provider<ReminderSync> reminderSyncProvider;

  public ObatViewModel_Factory(Provider<MedicationRepository> repositoryProvider,
      Provider<ReminderSync> reminderSyncProvider) {
    this.repositoryProvider = repositoryProvider;
    this.reminderSyncProvider = reminderSyncProvider;
  }

  @Override
  public ObatViewModel get() {
    // Repository is resolved before ReminderSync, matching the constructor's parameter order; a
    // new view model is built on each call.
    return newInstance(repositoryProvider.get(), reminderSyncProvider.get());
  }

  public static ObatViewModel_Factory create(Provider<MedicationRepository> repositoryProvider,
      Provider<ReminderSync> reminderSyncProvider) {
    return new ObatViewModel_Factory(repositoryProvider, reminderSyncProvider);
  }

  public static ObatViewModel newInstance(MedicationRepository repository,
      ReminderSync reminderSync) {
    return new ObatViewModel(repository, reminderSync);
  }
}
