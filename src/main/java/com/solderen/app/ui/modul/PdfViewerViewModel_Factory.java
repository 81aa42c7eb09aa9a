/*
 * Builds a new PdfViewerViewModel on each get call, supplying the ModuleRepository returned by the
 * held provider at that time.
 */
package com.solderen.app.ui.modul;

import com.solderen.app.data.repository.ModuleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PdfViewerViewModel_Factory implements Factory<PdfViewerViewModel> {
  private final Provider<ModuleRepository> repositoryProvider;

  public PdfViewerViewModel_Factory(Provider<ModuleRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PdfViewerViewModel get() {
    // The provider is asked again on every call, so the repository is resolved per view model, not
    // once per factory.
    return newInstance(repositoryProvider.get());
  }

  public static PdfViewerViewModel_Factory create(Provider<ModuleRepository> repositoryProvider) {
    return new PdfViewerViewModel_Factory(repositoryProvider);
  }

  /**
   * Static construction path for callers that already hold a repository.
   */
  public static PdfViewerViewModel newInstance(ModuleRepository repository) {
    return new PdfViewerViewModel(repository);
  }
}
