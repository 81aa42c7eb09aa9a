/*
 * Creates ChatThreadViewModel from a Context and a ChatRepository. get resolves the Context
 * provider first and then the repository provider, and passes both values to newInstance.
 * newInstance calls the constructor with the same two arguments in the same order. create builds a
 * new factory from two providers.
 */
package com.solderen.app.ui.chat;

import android.content.Context;

import com.solderen.app.data.repository.ChatRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatThreadViewModel_Factory implements Factory<ChatThreadViewModel> {
  /**
   * Resolved on each get rather than stored as a Context, so this factory holds no Context between
   * calls.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ChatRepository> repositoryProvider;

  public ChatThreadViewModel_Factory(Provider<Context> contextProvider,
      Provider<ChatRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChatThreadViewModel get() {
    // A new view model is built on every call; keeping one instance per screen is left to the
    // caller.
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static ChatThreadViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ChatRepository> repositoryProvider) {
    return new ChatThreadViewModel_Factory(contextProvider, repositoryProvider);
  }

  public static ChatThreadViewModel newInstance(Context context, ChatRepository repository) {
    return new ChatThreadViewModel(context, repository);
  }
}
