/*
 * Returns a new AdapterSignInRouter that wraps whichever Router routerProvider yields at the
 * moment get() is called.
 */
package com.t.book.rudolph.glue.signin.router;

import com.t.book.rudolph.navigation.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterSignInRouter_Factory implements Factory<AdapterSignInRouter> {
  private final Provider<Router> routerProvider;

  public AdapterSignInRouter_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public AdapterSignInRouter get() {
    return newInstance(routerProvider.get());
  }

  /**
   * Only stores the provider, and no Router is requested until get().
   */
  public static AdapterSignInRouter_Factory create(Provider<Router> routerProvider) {
    return new AdapterSignInRouter_Factory(routerProvider);
  }

  public static AdapterSignInRouter newInstance(Router router) {
    return new AdapterSignInRouter(router);
  }
}
