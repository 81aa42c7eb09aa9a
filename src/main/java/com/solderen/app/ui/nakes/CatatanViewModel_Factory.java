/*
 * Supplies CatatanViewModel instances to Dagger from a NakesRepository provider and a
 * SavedStateHandle provider, both kept for the factory's lifetime. create builds the factory, and
 * newInstance calls the constructor directly when the two dependencies are already in hand.
 */
package com.solderen.app.ui.nakes;

import androidx.lifecycle.SavedStateHandle;

import com.solderen.app.data.repository.NakesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CatatanViewModel_Factory implements Factory<CatatanViewModel> {
  private final Provider<NakesRepository> repositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public CatatanViewModel_Factory(Provider<NakesRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repositoryProvider = repositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CatatanViewModel get() {
    // Each call resolves both providers again, repository first, and builds a new view model;
    // whether the repository itself is shared depends on how its provider is scoped.
    return newInstance(repositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static CatatanViewModel_Factory create(Provider<NakesRepository> repositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CatatanViewModel_Factory(repositoryProvider, savedStateHandleProvider);
  }

  public static CatatanViewModel newInstance(NakesRepository repository,
      SavedStateHandle savedStateHandle) {
    return new CatatanViewModel(repository, savedStateHandle);
  }
}
