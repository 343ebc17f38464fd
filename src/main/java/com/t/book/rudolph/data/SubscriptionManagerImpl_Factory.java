/*
 * Supplies SubscriptionManagerImpl objects to Dagger from three dependencies: an application
 * Context, an EncryptedPrefsDataSource and a SubscriptionNetworkRepository. The providers are
 * captured once at construction and queried only inside get(), so dependency lookup waits until an
 * instance is needed.
 */
package com.t.book.rudolph.data;

import android.content.Context;

import com.t.book.core.model.SubscriptionNetworkRepository;
import com.t.book.core.model.prefs.EncryptedPrefsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionManagerImpl_Factory implements Factory<SubscriptionManagerImpl> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<EncryptedPrefsDataSource> encryptedSharedPreferencesProvider;

  private final Provider<SubscriptionNetworkRepository> subscriptionNetworkRepositoryProvider;

  public SubscriptionManagerImpl_Factory(Provider<Context> applicationContextProvider,
      Provider<EncryptedPrefsDataSource> encryptedSharedPreferencesProvider,
      Provider<SubscriptionNetworkRepository> subscriptionNetworkRepositoryProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.encryptedSharedPreferencesProvider = encryptedSharedPreferencesProvider;
    this.subscriptionNetworkRepositoryProvider = subscriptionNetworkRepositoryProvider;
  }

  /**
   * Queries the three providers in argument order (context, prefs, network repository) and hands
   * the results to newInstance, which calls the constructor, so every call builds a new manager.
   */
  @Override
  public SubscriptionManagerImpl get() {
    return newInstance(applicationContextProvider.get(), encryptedSharedPreferencesProvider.get(), subscriptionNetworkRepositoryProvider.get());
  }

  public static SubscriptionManagerImpl_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<EncryptedPrefsDataSource> encryptedSharedPreferencesProvider,
      Provider<SubscriptionNetworkRepository> subscriptionNetworkRepositoryProvider) {
    return new SubscriptionManagerImpl_Factory(applicationContextProvider, encryptedSharedPreferencesProvider, subscriptionNetworkRepositoryProvider);
  }

  /**
   * Argument order must match the constructor's parameter order: context first, then the prefs
   * data source, then the network repository.
   */
  public static SubscriptionManagerImpl newInstance(Context applicationContext,
      EncryptedPrefsDataSource encryptedSharedPreferences,
      SubscriptionNetworkRepository subscriptionNetworkRepository) {
    return new SubscriptionManagerImpl(applicationContext, encryptedSharedPreferences, subscriptionNetworkRepository);
  }
}
