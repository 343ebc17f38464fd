/*
 * Dagger factory for the OkHttpClient binding. The encrypted prefs source and
 * AuthNetworkRepository are fetched from their providers and handed to the module's
 * provideOkhttpClient method, which builds the client.
 */
package com.t.book.core.model.network;

import com.t.book.core.AuthNetworkRepository;
import com.t.book.core.model.prefs.EncryptedPrefsDataSource;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies OkHttpClient from NetworkModule; its dependencies are resolved on each get() call.
 */
public final class NetworkModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider;

  /**
   * Provider of the token-refreshing repository, passed to the module alongside the prefs source.
   */
  private final Provider<AuthNetworkRepository> authNetworkRepositoryProvider;

  /**
   * Only stores the providers; the client is not built here.
   */
  public NetworkModule_ProvideOkhttpClientFactory(NetworkModule module, Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider, Provider<AuthNetworkRepository> authNetworkRepositoryProvider) {
    this.module = module;
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
    this.authNetworkRepositoryProvider = authNetworkRepositoryProvider;
  }

  @Override
  public OkHttpClient get() {
    // Prefs source first, then the repository, matching the module method's parameter order.
    return provideOkhttpClient(module, encryptedPrefsDataSourceProvider.get(), authNetworkRepositoryProvider.get());
  }

  public static NetworkModule_ProvideOkhttpClientFactory create(NetworkModule module, Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider, Provider<AuthNetworkRepository> authNetworkRepositoryProvider) {
    return new NetworkModule_ProvideOkhttpClientFactory(module, encryptedPrefsDataSourceProvider, authNetworkRepositoryProvider);
  }

  /**
   * A null client from the module makes checkNotNullFromProvides throw a NullPointerException.
   */
  public static OkHttpClient provideOkhttpClient(NetworkModule instance, EncryptedPrefsDataSource encryptedPrefsDataSource, AuthNetworkRepository authNetworkRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkhttpClient(encryptedPrefsDataSource, authNetworkRepository));
  }
}
