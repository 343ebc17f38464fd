/*
 * Dagger members injector for RudolphFirebaseMessagingService that sets its Api and NetworkUtils
 * fields after the service object already exists. Both providers are stored at creation and
 * resolved only inside injectMembers. The two static inject methods each assign one field, so each
 * can be used on its own.
 */
package com.t.book.rudolph;

import com.t.book.core.model.network.Api;
import com.t.book.core.model.network.utils.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RudolphFirebaseMessagingService_MembersInjector implements MembersInjector<RudolphFirebaseMessagingService> {
  private final Provider<Api> apiProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  public RudolphFirebaseMessagingService_MembersInjector(Provider<Api> apiProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    this.apiProvider = apiProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  public static MembersInjector<RudolphFirebaseMessagingService> create(Provider<Api> apiProvider,
      Provider<NetworkUtils> networkUtilsProvider) {
    return new RudolphFirebaseMessagingService_MembersInjector(apiProvider, networkUtilsProvider);
  }

  @Override
  public void injectMembers(RudolphFirebaseMessagingService instance) {
    // The api field is set before networkUtils, and get() is called once on each provider per
    // injection.
    injectApi(instance, apiProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
  }

  // Assigns directly to the service's api field, so that field and networkUtils must stay
  // non-private.
  public static void injectApi(RudolphFirebaseMessagingService instance, Api api) {
    instance.api = api;
  }

  public static void injectNetworkUtils(RudolphFirebaseMessagingService instance,
      NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }
}
