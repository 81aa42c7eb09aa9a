/*
 * Supplies DaftarPasienViewModel instances to Dagger from three providers, a NakesRepository, an
 * AuthRepository and a SavedStateHandle, which the factory keeps for its lifetime. get pulls one
 * value from each provider and hands them to newInstance, which calls the constructor; create is
 * the static way to build the factory from the three providers.
 */
package com.solderen.app.ui.nakes;

import androidx.lifecycle.SavedStateHandle;

import com.solderen.app.data.repository.AuthRepository;
import com.solderen.app.data.repository.NakesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaftarPasienViewModel_Factory implements Factory<DaftarPasienViewModel> {
  private final Provider<NakesRepository> repositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public DaftarPasienViewModel_Factory(Provider<NakesRepository> repositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DaftarPasienViewModel get() {
    // Arguments are resolved in the constructor's parameter order (repository, auth repository,
    // saved state), so changing that constructor also means changing this call and newInstance.
    return newInstance(repositoryProvider.get(), authRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static DaftarPasienViewModel_Factory create(Provider<NakesRepository> repositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DaftarPasienViewModel_Factory(repositoryProvider, authRepositoryProvider, savedStateHandleProvider);
  }

  public static DaftarPasienViewModel newInstance(NakesRepository repository,
      AuthRepository authRepository, SavedStateHandle savedStateHandle) {
    return new DaftarPasienViewModel(repository, authRepository, savedStateHandle);
  }
}
