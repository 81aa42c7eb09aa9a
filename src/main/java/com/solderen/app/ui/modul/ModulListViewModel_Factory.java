/*
 * Creates a fresh ModulListViewModel per get call from a ModuleRepository obtained from the held
 * provider.
 */
package com.solderen.app.ui.modul;

import com.solderen.app.data.repository.ModuleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModulListViewModel_Factory implements Factory<ModulListViewModel> {
  private final Provider<ModuleRepository> repositoryProvider;

  public ModulListViewModel_Factory(Provider<ModuleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ModulListViewModel get() {
    // The repository is looked up on each call, not when the factory is created, so nothing is
    // cached here.
    return newInstance(repositoryProvider.get());
  }

  public static ModulListViewModel_Factory create(Provider<ModuleRepository> repositoryProvider) {
    return new ModulListViewModel_Factory(repositoryProvider);
  }

  /**
   * Static builder for callers that already have a repository; it skips the provider.
   */
  public static ModulListViewModel newInstance(ModuleRepository repository) {
    return new ModulListViewModel(repository);
  }
}
