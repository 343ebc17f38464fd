/*
 * Dagger factory for the SubscriptionNetworkRepository binding. The Api and NetworkUtils are taken
 * from their providers and passed to the module's provideSubscriptionNetworkRepository method;
 * unlike NetworkRepository, this binding gets no prefs source.
 */
package com.t.book.core.model.network;

import com.t.book.core.model.SubscriptionNetworkRepository;
import com.t.book.core.model.network.utils.NetworkUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SubscriptionNetworkRepository from NetworkModule; its dependencies are resolved on each get() call.
 */
public final class NetworkModule_ProvideSubscriptionNetworkRepositoryFactory implements Factory<SubscriptionNetworkRepository> {
  private final NetworkModule module;

  private final Provider<Api> apiProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  /**
   * Stores the providers; neither is resolved here.
   */
  public NetworkModule_ProvideSubscriptionNetworkRepositoryFactory(NetworkModule module, Provider<Api> apiProvider, Provider<NetworkUtils> networkUtilsProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public SubscriptionNetworkRepository get() {
    // Api first, then NetworkUtils, as the module method expects.
    return provideSubscriptionNetworkRepository(module, apiProvider.get(), networkUtilsProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static NetworkModule_ProvideSubscriptionNetworkRepositoryFactory create(NetworkModule module, Provider<Api> apiProvider, Provider<NetworkUtils> networkUtilsProvider) {
    return new NetworkModule_ProvideSubscriptionNetworkRepositoryFactory(module, apiProvider, networkUtilsProvider);
  }

  /**
   * A null module result throws a NullPointerException through checkNotNullFromProvides.
   */
  public static SubscriptionNetworkRepository provideSubscriptionNetworkRepository(NetworkModule instance, Api api, NetworkUtils networkUtils) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionNetworkRepository(api, networkUtils));
  }
}
