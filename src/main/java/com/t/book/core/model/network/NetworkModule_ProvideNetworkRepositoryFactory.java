/*
 * Dagger factory for the NetworkRepository binding. It holds the module and three providers, and
 * builds the repository by handing their values to the module's provideNetworkRepository method.
 */
package com.t.book.core.model.network;

import com.t.book.core.model.NetworkRepository;
import com.t.book.core.model.network.utils.NetworkUtils;
import com.t.book.core.model.prefs.EncryptedPrefsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies NetworkRepository from NetworkModule; its dependencies are resolved on each get() call.
 */
public final class NetworkModule_ProvideNetworkRepositoryFactory implements Factory<NetworkRepository> {
  /**
   * The module instance whose provider method does the building.
   */
  private final NetworkModule module;

  private final Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider;

  private final Provider<Api> apiProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  /**
   * Stores the providers only; nothing is resolved until get().
   */
  public NetworkModule_ProvideNetworkRepositoryFactory(NetworkModule module, Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider, Provider<Api> apiProvider, Provider<NetworkUtils> networkUtilsProvider) {
    this.module = module;
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
    this.apiProvider = apiProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public NetworkRepository get() {
    // Resolves the prefs source, Api and NetworkUtils in argument order, then calls the module, so
    // each get() repeats the module call.
    return provideNetworkRepository(module, encryptedPrefsDataSourceProvider.get(), apiProvider.get(), networkUtilsProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static NetworkModule_ProvideNetworkRepositoryFactory create(NetworkModule module, Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider, Provider<Api> apiProvider, Provider<NetworkUtils> networkUtilsProvider) {
    return new NetworkModule_ProvideNetworkRepositoryFactory(module, encryptedPrefsDataSourceProvider, apiProvider, networkUtilsProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException if the module returns null, since the
   * binding is not marked nullable.
   */
  public static NetworkRepository provideNetworkRepository(NetworkModule instance, EncryptedPrefsDataSource encryptedPrefsDataSource, Api api, NetworkUtils networkUtils) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkRepository(encryptedPrefsDataSource, api, networkUtils));
  }
}
