/*
 * Builds AdapterMainRouter objects for Dagger from two providers, a Router and a BookManager,
 * resolving both on each get() and passing them to the router constructor.
 */
package com.t.book.rudolph.glue.main.router;

import com.t.book.core.model.model.book.BookManager;
import com.t.book.rudolph.navigation.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterMainRouter_Factory implements Factory<AdapterMainRouter> {
  private final Provider<Router> routerProvider;

  private final Provider<BookManager> bookManagerProvider;

  public AdapterMainRouter_Factory(Provider<Router> routerProvider,
      Provider<BookManager> bookManagerProvider) {
    this.routerProvider = routerProvider;
    this.bookManagerProvider = bookManagerProvider;
  }

  @Override
  public AdapterMainRouter get() {
    // Arguments follow the constructor order, router first and then book manager, and Java
    // evaluates the two provider calls left to right in that same order.
    return newInstance(routerProvider.get(), bookManagerProvider.get());
  }

  public static AdapterMainRouter_Factory create(Provider<Router> routerProvider,
      Provider<BookManager> bookManagerProvider) {
    return new AdapterMainRouter_Factory(routerProvider, bookManagerProvider);
  }

  public static AdapterMainRouter newInstance(Router router, BookManager bookManager) {
    return new AdapterMainRouter(router, bookManager);
  }
}
