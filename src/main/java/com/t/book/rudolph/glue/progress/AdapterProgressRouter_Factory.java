/*
 * Supplies AdapterProgressRouter objects to Dagger. get() pulls a Router from the stored provider
 * and hands it to newInstance, which calls the constructor, so every call yields a new router.
 */
package com.t.book.rudolph.glue.progress;

import com.t.book.rudolph.navigation.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterProgressRouter_Factory implements Factory<AdapterProgressRouter> {
  private final Provider<Router> routerProvider;

  public AdapterProgressRouter_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public AdapterProgressRouter get() {
    return newInstance(routerProvider.get());
  }

  /**
   * Stores the provider without calling it, so the Router is resolved only when get() runs.
   */
  public static AdapterProgressRouter_Factory create(Provider<Router> routerProvider) {
    return new AdapterProgressRouter_Factory(routerProvider);
  }

  public static AdapterProgressRouter newInstance(Router router) {
    return new AdapterProgressRouter(router);
  }
}
