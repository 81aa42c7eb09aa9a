/*
 * Assembles DashboardViewModel from eight dependencies: an auth repository, four API clients, a
 * mood repository, a quote repository and a ReminderSync. The factory stores one provider per
 * dependency. get resolves every provider in constructor order and passes the results to
 * newInstance, which calls the DashboardViewModel constructor. create is the static entry point
 * that wraps the eight providers in a new factory.
 */
package com.solderen.app.ui.dashboard;

import com.solderen.app.data.api.AppointmentApi;
import com.solderen.app.data.api.MedicationApi;
import com.solderen.app.data.api.NotificationApi;
import com.solderen.app.data.api.SymptomLogApi;
import com.solderen.app.data.repository.AuthRepository;
import com.solderen.app.data.repository.MoodRepository;
import com.solderen.app.data.repository.QuoteRepository;
import com.solderen.app.reminder.ReminderSync;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  /**
   * Each field holds a provider, not a resolved value, so no dependency is looked up until get
   * runs.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<AppointmentApi> appointmentApiProvider;

  private final Provider<MedicationApi> medicationApiProvider;

  private final Provider<SymptomLogApi> symptomLogApiProvider;

  /**
   * The providers are all typed differently, so a misplaced one fails to compile rather than being
   * silently swapped.
   */
  private final Provider<NotificationApi> notificationApiProvider;

  private final Provider<MoodRepository> moodRepositoryProvider;

  private final Provider<QuoteRepository> quoteRepositoryProvider;

  /**
   * ReminderSync may itself be built through ReminderSync_Factory, so resolving this provider can
   * also create a ReminderPrefs and resolve an AlarmScheduler.
   */
  private final Provider<ReminderSync> reminderSyncProvider;

  /**
   * The parameter order here must match create, get and newInstance; all four lists follow the
   * constructor's argument order.
   */
  public DashboardViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<AppointmentApi> appointmentApiProvider,
      Provider<MedicationApi> medicationApiProvider,
      Provider<SymptomLogApi> symptomLogApiProvider,
      Provider<NotificationApi> notificationApiProvider,
      Provider<MoodRepository> moodRepositoryProvider, Provider<QuoteRepository> quoteRepositoryProvider,
      Provider<ReminderSync> reminderSyncProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.appointmentApiProvider = appointmentApiProvider;
    this.medicationApiProvider = medicationApiProvider;
    this.symptomLogApiProvider = symptomLogApiProvider;
    this.notificationApiProvider = notificationApiProvider;
    this.moodRepositoryProvider = moodRepositoryProvider;
    this.quoteRepositoryProvider = quoteRepositoryProvider;
    this.reminderSyncProvider = reminderSyncProvider;
  }

  @Override
  public DashboardViewModel get() {
    // Calls the providers left to right in constructor order; if any get throws, no view model is
    // built and the exception reaches the caller.
    return newInstance(authRepositoryProvider.get(), appointmentApiProvider.get(), medicationApiProvider.get(), symptomLogApiProvider.get(), notificationApiProvider.get(), moodRepositoryProvider.get(), quoteRepositoryProvider.get(), reminderSyncProvider.get());
  }

  public static DashboardViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<AppointmentApi> appointmentApiProvider,
      Provider<MedicationApi> medicationApiProvider,
      Provider<SymptomLogApi> symptomLogApiProvider,
      Provider<NotificationApi> notificationApiProvider,
      Provider<MoodRepository> moodRepositoryProvider, Provider<QuoteRepository> quoteRepositoryProvider,
      Provider<ReminderSync> reminderSyncProvider) {
    // Returns a fresh factory on each call, so two create calls yield two independent factories.
    return new DashboardViewModel_Factory(authRepositoryProvider, appointmentApiProvider, medicationApiProvider, symptomLogApiProvider, notificationApiProvider, moodRepositoryProvider, quoteRepositoryProvider, reminderSyncProvider);
  }

  public static DashboardViewModel newInstance(AuthRepository authRepository,
      AppointmentApi appointmentApi, MedicationApi medicationApi, SymptomLogApi symptomLogApi,
      NotificationApi notificationApi, MoodRepository moodRepository, QuoteRepository quoteRepository,
      ReminderSync reminderSync) {
    // Direct constructor call; tests or callers with ready instances can skip the providers.
    return new DashboardViewModel(authRepository, appointmentApi, medicationApi, symptomLogApi, notificationApi, moodRepository, quoteRepository, reminderSync);
  }
}
