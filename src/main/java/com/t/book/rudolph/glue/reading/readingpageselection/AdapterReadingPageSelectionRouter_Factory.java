/*
 * Gives Dagger AdapterReadingPageSelectionRouter objects. get() resolves a Router from the
 * provider held since construction and passes it to newInstance. A new router is built on each
 * call, and the Router is not looked up until then.
 */
package com.t.book.rudolph.glue.reading.readingpageselection;

import com.t.book.rudolph.navigation.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterReadingPageSelectionRouter_Factory implements Factory<AdapterReadingPageSelectionRouter> {
  private final Provider<Router> routerProvider;

  public AdapterReadingPageSelectionRouter_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public AdapterReadingPageSelectionRouter get() {
    return newInstance(routerProvider.get());
  }

  public static AdapterReadingPageSelectionRouter_Factory create(
      Provider<Router> routerProvider) {
    return new AdapterReadingPageSelectionRouter_Factory(routerProvider);
  }

  /**
   * Can be called directly with an existing Router, skipping the provider.
   */
  public static AdapterReadingPageSelectionRouter newInstance(Router router) {
    return new AdapterReadingPageSelectionRouter(router);
  }
}
