/*
 * Builds a new ForumDetailViewModel on every get call, pulling its ForumRepository from the held
 * provider at that moment.
 */
package com.solderen.app.ui.forum;

import com.solderen.app.data.repository.ForumRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForumDetailViewModel_Factory implements Factory<ForumDetailViewModel> {
  private final Provider<ForumRepository> repositoryProvider;

  public ForumDetailViewModel_Factory(Provider<ForumRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ForumDetailViewModel get() {
    // The repository is read from its provider here rather than in the constructor, so nothing is
    // resolved until a view model is requested.
    return newInstance(repositoryProvider.get());
  }

  public static ForumDetailViewModel_Factory create(Provider<ForumRepository> repositoryProvider) {
    return new ForumDetailViewModel_Factory(repositoryProvider);
  }

  public static ForumDetailViewModel newInstance(ForumRepository repository) {
    return new ForumDetailViewModel(repository);
  }
}
