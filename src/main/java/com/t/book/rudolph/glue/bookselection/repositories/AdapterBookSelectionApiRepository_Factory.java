/*
 * Builds AdapterBookSelectionApiRepository objects from a ResourcesApi provider and a NetworkUtils
 * provider. get() resolves both on every call and passes them, API first, to newInstance, which
 * runs the constructor.
 */
package com.t.book.rudolph.glue.bookselection.repositories;

import com.t.book.core.model.network.resources.ResourcesApi;
import com.t.book.core.model.network.utils.NetworkUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterBookSelectionApiRepository_Factory implements Factory<AdapterBookSelectionApiRepository> {
  /**
   * Supplies the api argument; in get() it is read before networkUtilsProvider.
   */
  private final Provider<ResourcesApi> apiProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  public AdapterBookSelectionApiRepository_Factory(Provider<ResourcesApi> apiProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.apiProvider = apiProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public AdapterBookSelectionApiRepository get() {
    return newInstance(apiProvider.get(), networkUtilsProvider.get());
  }

  public static AdapterBookSelectionApiRepository_Factory create(Provider<ResourcesApi> apiProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new AdapterBookSelectionApiRepository_Factory(apiProvider, networkUtilsProvider);
  }

  /**
   * Parameter order matches the repository constructor; callers holding both objects can use this
   * directly.
   */
  public static AdapterBookSelectionApiRepository newInstance(ResourcesApi api,
      NetworkUtils networkUtils) {
    return new AdapterBookSelectionApiRepository(api, networkUtils);
  }
}
