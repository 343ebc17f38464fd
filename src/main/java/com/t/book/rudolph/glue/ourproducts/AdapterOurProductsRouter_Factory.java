/*
 * Builds AdapterOurProductsRouter objects for Dagger by taking a Router from the stored provider
 * on each get() and passing it to the adapter constructor.
 */
package com.t.book.rudolph.glue.ourproducts;

import com.t.book.rudolph.navigation.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterOurProductsRouter_Factory implements Factory<AdapterOurProductsRouter> {
  private final Provider<Router> routerProvider;

  public AdapterOurProductsRouter_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public AdapterOurProductsRouter get() {
    return newInstance(routerProvider.get());
  }

  public static AdapterOurProductsRouter_Factory create(Provider<Router> routerProvider) {
    return new AdapterOurProductsRouter_Factory(routerProvider);
  }

  /**
   * Lets callers that already hold a Router skip the provider; get() also builds through here.
   */
  public static AdapterOurProductsRouter newInstance(Router router) {
    return new AdapterOurProductsRouter(router);
  }
}
