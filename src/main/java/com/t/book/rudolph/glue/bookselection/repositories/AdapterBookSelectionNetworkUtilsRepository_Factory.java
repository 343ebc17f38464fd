/*
 * Builds AdapterBookSelectionNetworkUtilsRepository objects for Dagger by resolving a NetworkUtils
 * from the stored provider in each get() and passing it to newInstance.
 */
package com.t.book.rudolph.glue.bookselection.repositories;

import com.t.book.core.model.network.utils.NetworkUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterBookSelectionNetworkUtilsRepository_Factory implements Factory<AdapterBookSelectionNetworkUtilsRepository> {
  /**
   * Only dependency; resolved per get() call, not at factory construction.
   */
  private final Provider<NetworkUtils> networkUtilsProvider;

  public AdapterBookSelectionNetworkUtilsRepository_Factory(
      Provider<NetworkUtils> networkUtilsProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public AdapterBookSelectionNetworkUtilsRepository get() {
    return newInstance(networkUtilsProvider.get());
  }

  public static AdapterBookSelectionNetworkUtilsRepository_Factory create(
      Provider<NetworkUtils> networkUtilsProvider) {
    return new AdapterBookSelectionNetworkUtilsRepository_Factory(networkUtilsProvider);
  }

  /**
   * Also usable without Dagger when a NetworkUtils is at hand; returns a new repository on each
   * call.
   */
  public static AdapterBookSelectionNetworkUtilsRepository newInstance(
      NetworkUtils networkUtils) {
    return new AdapterBookSelectionNetworkUtilsRepository(networkUtils);
  }
}
