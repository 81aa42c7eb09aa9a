/*
 * Builds NavTokenViewModel objects for the dependency graph. Each get call asks both providers for
 * a TokenStore and a UserPreferences and passes them to newInstance, which calls the constructor
 * in that order. create wraps two providers in a new factory, and newInstance can also be used
 * directly with values already in hand.
 */
package com.solderen.app.nav;

import com.solderen.app.data.local.TokenStore;
import com.solderen.app.data.local.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavTokenViewModel_Factory implements Factory<NavTokenViewModel> {
  /**
   * Kept as a provider rather than a value, so no lookup happens until get is called.
   */
  private final Provider<TokenStore> tokenStoreProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public NavTokenViewModel_Factory(Provider<TokenStore> tokenStoreProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public NavTokenViewModel get() {
    // The argument order must follow the NavTokenViewModel constructor: the store comes first and
    // the preferences second.
    return newInstance(tokenStoreProvider.get(), userPreferencesProvider.get());
  }

  public static NavTokenViewModel_Factory create(Provider<TokenStore> tokenStoreProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new NavTokenViewModel_Factory(tokenStoreProvider, userPreferencesProvider);
  }

  public static NavTokenViewModel newInstance(TokenStore tokenStore,
      UserPreferences userPreferences) {
    return new NavTokenViewModel(tokenStore, userPreferences);
  }
}
