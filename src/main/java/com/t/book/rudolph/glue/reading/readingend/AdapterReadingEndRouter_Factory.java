/*
 * Produces AdapterReadingEndRouter objects for Dagger. Each get() takes a Router from the stored
 * provider and returns a new router built with it via newInstance.
 */
package com.t.book.rudolph.glue.reading.readingend;

import com.t.book.rudolph.navigation.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterReadingEndRouter_Factory implements Factory<AdapterReadingEndRouter> {
  private final Provider<Router> routerProvider;

  public AdapterReadingEndRouter_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public AdapterReadingEndRouter get() {
    return newInstance(routerProvider.get());
  }

  public static AdapterReadingEndRouter_Factory create(Provider<Router> routerProvider) {
    return new AdapterReadingEndRouter_Factory(routerProvider);
  }

  /**
   * Skips the provider when a Router is already at hand.
   */
  public static AdapterReadingEndRouter newInstance(Router router) {
    return new AdapterReadingEndRouter(router);
  }
}
