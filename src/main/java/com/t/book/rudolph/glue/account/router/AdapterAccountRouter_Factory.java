/*
 * Creates AdapterAccountRouter objects for Dagger, asking the stored Router provider for a router
 * on every get() and wrapping it in a new AdapterAccountRouter.
 */
package com.t.book.rudolph.glue.account.router;

import com.t.book.rudolph.navigation.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterAccountRouter_Factory implements Factory<AdapterAccountRouter> {
  private final Provider<Router> routerProvider;

  public AdapterAccountRouter_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public AdapterAccountRouter get() {
    return newInstance(routerProvider.get());
  }

  /**
   * Each call makes a separate factory; no instance is cached here.
   */
  public static AdapterAccountRouter_Factory create(Provider<Router> routerProvider) {
    return new AdapterAccountRouter_Factory(routerProvider);
  }

  public static AdapterAccountRouter newInstance(Router router) {
    return new AdapterAccountRouter(router);
  }
}
