/*
 * Gives Dagger AdapterReadingRouter objects. get() resolves a Router from the provider passed to
 * create() or the constructor, then builds a new router around it through newInstance.
 */
package com.t.book.rudolph.glue.reading.reading;

import com.t.book.rudolph.navigation.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterReadingRouter_Factory implements Factory<AdapterReadingRouter> {
  private final Provider<Router> routerProvider;

  /**
   * The provider is kept, not called, until get() runs.
   */
  public AdapterReadingRouter_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public AdapterReadingRouter get() {
    return newInstance(routerProvider.get());
  }

  public static AdapterReadingRouter_Factory create(Provider<Router> routerProvider) {
    return new AdapterReadingRouter_Factory(routerProvider);
  }

  public static AdapterReadingRouter newInstance(Router router) {
    return new AdapterReadingRouter(router);
  }
}
