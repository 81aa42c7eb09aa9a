/*
 * Creates a new ForumViewModel for each get call, passing it the ForumRepository that the held
 * provider yields at that time.
 */
package com.solderen.app.ui.forum;

import com.solderen.app.data.repository.ForumRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumViewModel_Factory implements Factory<ForumViewModel> {
  private final Provider<ForumRepository> repositoryProvider;

  public ForumViewModel_Factory(Provider<ForumRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ForumViewModel get() {
    // Resolving the repository per call means each view model gets whatever the provider returns
    // now, not a value fixed when the factory was built.
    return newInstance(repositoryProvider.get());
  }

  public static ForumViewModel_Factory create(Provider<ForumRepository> repositoryProvider) {
    return new ForumViewModel_Factory(repositoryProvider);
  }

  public static ForumViewModel newInstance(ForumRepository repository) {
    return new ForumViewModel(repository);
  }
}
