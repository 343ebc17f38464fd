/*
 * Builds AdapterBookLanguagePickerRouter objects from two providers, one for Router and one for
 * BookManager. Both are resolved inside get(), each time it runs, and passed to newInstance in
 * constructor order.
 */
package com.t.book.rudolph.glue.booklanguagepicker.router;

import com.t.book.core.model.model.book.BookManager;
import com.t.book.rudolph.navigation.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterBookLanguagePickerRouter_Factory implements Factory<AdapterBookLanguagePickerRouter> {
  private final Provider<Router> routerProvider;

  private final Provider<BookManager> bookManagerProvider;

  public AdapterBookLanguagePickerRouter_Factory(Provider<Router> routerProvider,
      Provider<BookManager> bookManagerProvider) {
    this.routerProvider = routerProvider;
    this.bookManagerProvider = bookManagerProvider;
  }

  @Override
  public AdapterBookLanguagePickerRouter get() {
    // Router is read before BookManager; the argument order matches the
    // AdapterBookLanguagePickerRouter constructor, router first.
    return newInstance(routerProvider.get(), bookManagerProvider.get());
  }

  /**
   * A new factory per call, bound to the two given providers.
   */
  public static AdapterBookLanguagePickerRouter_Factory create(Provider<Router> routerProvider,
      Provider<BookManager> bookManagerProvider) {
    return new AdapterBookLanguagePickerRouter_Factory(routerProvider, bookManagerProvider);
  }

  public static AdapterBookLanguagePickerRouter newInstance(Router router,
      BookManager bookManager) {
    return new AdapterBookLanguagePickerRouter(router, bookManager);
  }
}
