/*
 * Supplies NotifikasiViewModel instances to Dagger from one NotificationRepository provider. get
 * resolves the provider and passes the repository to newInstance, which calls the constructor;
 * create wraps the provider in a new factory.
 */
package com.solderen.app.ui.notifikasi;

import com.solderen.app.data.repository.NotificationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotifikasiViewModel_Factory implements Factory<NotifikasiViewModel> {
  private final Provider<NotificationRepository> repositoryProvider;

  public NotifikasiViewModel_Factory(Provider<NotificationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NotifikasiViewModel get() {
    // A new view model is built on each call; the repository is whatever the provider returns now.
    return newInstance(repositoryProvider.get());
  }

  public static NotifikasiViewModel_Factory create(
      Provider<NotificationRepository> repositoryProvider) {
    return new NotifikasiViewModel_Factory(repositoryProvider);
  }

  public static NotifikasiViewModel newInstance(NotificationRepository repository) {
    return new NotifikasiViewModel(repository);
  }
}
