/*
 * Builds AdapterPickModeRouter objects for Dagger from a Router and a BookManager, each taken from
 * its own provider. The factory stores only the two providers and resolves nothing until get()
 * runs. Each get() call asks both providers again and returns a new router, so any reuse of the
 * router depends on the providers.
 */
package com.t.book.rudolph.glue.pickmode.router;

import com.t.book.core.model.model.book.BookManager;
import com.t.book.rudolph.navigation.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterPickModeRouter_Factory implements Factory<AdapterPickModeRouter> {
  private final Provider<Router> routerProvider;

  private final Provider<BookManager> bookManagerProvider;

  public AdapterPickModeRouter_Factory(Provider<Router> routerProvider,
      Provider<BookManager> bookManagerProvider) {
    this.routerProvider = routerProvider;
    this.bookManagerProvider = bookManagerProvider;
  }

  @Override
  public AdapterPickModeRouter get() {
    // Router is resolved before BookManager, in the same order as the constructor's arguments.
    return newInstance(routerProvider.get(), bookManagerProvider.get());
  }

  public static AdapterPickModeRouter_Factory create(Provider<Router> routerProvider,
      Provider<BookManager> bookManagerProvider) {
    return new AdapterPickModeRouter_Factory(routerProvider, bookManagerProvider);
  }

  public static AdapterPickModeRouter newInstance(Router router, BookManager bookManager) {
    return new AdapterPickModeRouter(router, bookManager);
  }
}
