/*
 * Creates NakesDashboardViewModel from an AuthRepository and a NakesRepository. get resolves both
 * providers, auth first, and passes the values to newInstance. newInstance calls the constructor
 * in the same order. create builds a new factory from two providers.
 */
package com.solderen.app.ui.dashboard;

import com.solderen.app.data.repository.AuthRepository;
import com.solderen.app.data.repository.NakesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NakesDashboardViewModel_Factory implements Factory<NakesDashboardViewModel> {
  /**
   * Typed the same way as the auth provider in DashboardViewModel_Factory, so both dashboards can
   * be fed by one AuthRepository binding.
   */
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<NakesRepository> nakesRepositoryProvider;

  public NakesDashboardViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<NakesRepository> nakesRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.nakesRepositoryProvider = nakesRepositoryProvider;
  }

  @Override
  public NakesDashboardViewModel get() {
    // Each call returns a new NakesDashboardViewModel; this factory caches neither the view model
    // nor the repositories.
    return newInstance(authRepositoryProvider.get(), nakesRepositoryProvider.get());
  }

  public static NakesDashboardViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider,
      Provider<NakesRepository> nakesRepositoryProvider) {
    return new NakesDashboardViewModel_Factory(authRepositoryProvider, nakesRepositoryProvider);
  }

  /**
   * The parameter order follows the constructor: the auth repository comes first and the
   * NakesRepository second.
   */
  public static NakesDashboardViewModel newInstance(AuthRepository authRepository,
      NakesRepository nakesRepository) {
    return new NakesDashboardViewModel(authRepository, nakesRepository);
  }
}
