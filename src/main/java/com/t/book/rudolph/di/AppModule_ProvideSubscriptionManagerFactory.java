/*
 * Supplies the SubscriptionManager interface to Dagger through AppModule's
 * provideSubscriptionManager, which receives a Context, an EncryptedPrefsDataSource and a
 * SubscriptionNetworkRepository. It takes the same three dependencies as
 * SubscriptionManagerImpl_Factory but goes through the module method, so the module decides which
 * implementation comes back. The factory keeps the module and the three providers from
 * construction and reads the providers only when get() runs.
 */
package com.t.book.rudolph.di;

import android.content.Context;

import com.t.book.core.model.SubscriptionNetworkRepository;
import com.t.book.core.model.prefs.EncryptedPrefsDataSource;
import com.t.book.core.model.subscription.SubscriptionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSubscriptionManagerFactory implements Factory<SubscriptionManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider;

  private final Provider<SubscriptionNetworkRepository> subscriptionNetworkRepositoryProvider;

  public AppModule_ProvideSubscriptionManagerFactory(AppModule module,
      Provider<Context> contextProvider,
      Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider,
      Provider<SubscriptionNetworkRepository> subscriptionNetworkRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
    this.subscriptionNetworkRepositoryProvider = subscriptionNetworkRepositoryProvider;
  }

  @Override
  public SubscriptionManager get() {
    // Each call asks all three providers for values in parameter order and passes them straight to
    // the module method, caching nothing here.
    return provideSubscriptionManager(module, contextProvider.get(), encryptedPrefsDataSourceProvider.get(), subscriptionNetworkRepositoryProvider.get());
  }

  public static AppModule_ProvideSubscriptionManagerFactory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider,
      Provider<SubscriptionNetworkRepository> subscriptionNetworkRepositoryProvider) {
    return new AppModule_ProvideSubscriptionManagerFactory(module, contextProvider, encryptedPrefsDataSourceProvider, subscriptionNetworkRepositoryProvider);
  }

  public static SubscriptionManager provideSubscriptionManager(AppModule instance, Context context,
      EncryptedPrefsDataSource encryptedPrefsDataSource,
      SubscriptionNetworkRepository subscriptionNetworkRepository) {
    // A null SubscriptionManager from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionManager(context, encryptedPrefsDataSource, subscriptionNetworkRepository));
  }
}
