/*
 * Produces a new ModulDetailViewModel for every get call, wiring in the ModuleRepository its
 * provider returns at that moment.
 */
package com.solderen.app.ui.modul;

import com.solderen.app.data.repository.ModuleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModulDetailViewModel_Factory implements Factory<ModulDetailViewModel> {
  private final Provider<ModuleRepository> repositoryProvider;

  public ModulDetailViewModel_Factory(Provider<ModuleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ModulDetailViewModel get() {
    // Each call reads the provider again, so the repository is never cached in this factory.
    return newInstance(repositoryProvider.get());
  }

  public static ModulDetailViewModel_Factory create(
      Provider<ModuleRepository> repositoryProvider) {
    return new ModulDetailViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path that builds the view model directly from a repository, without a provider.
   */
  public static ModulDetailViewModel newInstance(ModuleRepository repository) {
    return new ModulDetailViewModel(repository);
  }
}
