/*
 * Makes a new JurnalViewModel each time get is called, handing it the SymptomLogRepository that
 * the held provider supplies then.
 */
package com.solderen.app.ui.jurnal;

import com.solderen.app.data.repository.SymptomLogRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JurnalViewModel_Factory implements Factory<JurnalViewModel> {
  private final Provider<SymptomLogRepository> repositoryProvider;

  public JurnalViewModel_Factory(Provider<SymptomLogRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public JurnalViewModel get() {
    // Fetching the repository here defers resolving it until a view model is built and repeats
    // that on every call.
    return newInstance(repositoryProvider.get());
  }

  public static JurnalViewModel_Factory create(
      Provider<SymptomLogRepository> repositoryProvider) {
    return new JurnalViewModel_Factory(repositoryProvider);
  }

  /**
   * Static construction path that needs no provider, for callers that already hold a repository.
   */
  public static JurnalViewModel newInstance(SymptomLogRepository repository) {
    return new JurnalViewModel(repository);
  }
}
