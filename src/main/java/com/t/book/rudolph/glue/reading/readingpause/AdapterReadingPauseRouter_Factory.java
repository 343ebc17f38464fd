/*
 * Produces an AdapterReadingPauseRouter around the Router obtained from routerProvider,
 * constructing a new adapter on every get() call.
 */
package com.t.book.rudolph.glue.reading.readingpause;

import com.t.book.rudolph.navigation.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterReadingPauseRouter_Factory implements Factory<AdapterReadingPauseRouter> {
  private final Provider<Router> routerProvider;

  public AdapterReadingPauseRouter_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public AdapterReadingPauseRouter get() {
    return newInstance(routerProvider.get());
  }

  public static AdapterReadingPauseRouter_Factory create(Provider<Router> routerProvider) {
    return new AdapterReadingPauseRouter_Factory(routerProvider);
  }

  /**
   * Lets callers that already hold a Router build the adapter without going through a provider.
   */
  public static AdapterReadingPauseRouter newInstance(Router router) {
    return new AdapterReadingPauseRouter(router);
  }
}
