/*
 * Makes AdapterSplashRouter instances for injection, each constructed around a Router fetched from
 * routerProvider during get().
 */
package com.t.book.rudolph.glue.splash;

import com.t.book.rudolph.navigation.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterSplashRouter_Factory implements Factory<AdapterSplashRouter> {
  private final Provider<Router> routerProvider;

  public AdapterSplashRouter_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public AdapterSplashRouter get() {
    // Looks up the Router again on each call, so each adapter wraps whatever Router the provider
    // returns for that call.
    return newInstance(routerProvider.get());
  }

  public static AdapterSplashRouter_Factory create(Provider<Router> routerProvider) {
    return new AdapterSplashRouter_Factory(routerProvider);
  }

  public static AdapterSplashRouter newInstance(Router router) {
    return new AdapterSplashRouter(router);
  }
}
