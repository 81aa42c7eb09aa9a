/*
 * Supplies PerhatianViewModel instances to Dagger from a single NakesRepository provider; unlike
 * CatatanViewModel and DaftarPasienViewModel it takes no SavedStateHandle.
 */
package com.solderen.app.ui.nakes;

import com.solderen.app.data.repository.NakesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerhatianViewModel_Factory implements Factory<PerhatianViewModel> {
  private final Provider<NakesRepository> repositoryProvider;

  public PerhatianViewModel_Factory(Provider<NakesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PerhatianViewModel get() {
    // Each call builds a new view model with whatever repository the provider returns at that
    // moment.
    return newInstance(repositoryProvider.get());
  }

  public static PerhatianViewModel_Factory create(
      Provider<NakesRepository> repositoryProvider) {
    return new PerhatianViewModel_Factory(repositoryProvider);
  }

  public static PerhatianViewModel newInstance(NakesRepository repository) {
    return new PerhatianViewModel(repository);
  }
}
