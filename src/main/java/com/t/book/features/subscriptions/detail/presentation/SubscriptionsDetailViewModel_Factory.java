/*
 * Builds SubscriptionsDetailViewModel instances for Dagger from four providers: a router, a prefs
 * repository, a localization and an activity repository. The constructor only stores the providers
 * and resolves nothing. Each get() call asks every provider for its value at that moment and
 * passes the values, in constructor order, to newInstance. create is the static entry point that
 * wiring code uses to obtain the factory. newInstance lets a caller build the view model directly
 * from dependencies it has already resolved.
 */
package com.t.book.features.subscriptions.detail.presentation;

import com.t.book.features.subscriptions.detail.domain.SubscriptionsDetailActivityRepository;
import com.t.book.features.subscriptions.detail.domain.SubscriptionsDetailPrefsRepository;
import com.t.book.features.subscriptions.detail.domain.localization.SubscriptionsDetailLocalization;
import com.t.book.features.subscriptions.detail.router.SubscriptionsDetailRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubscriptionsDetailViewModel_Factory implements Factory<SubscriptionsDetailViewModel> {
  // Held as providers rather than values, so resolution is deferred until get() and follows each
  // binding's own scope.
  private final Provider<SubscriptionsDetailRouter> routerProvider;

  private final Provider<SubscriptionsDetailPrefsRepository> encryptedPrefsDataSourceProvider;

  private final Provider<SubscriptionsDetailLocalization> subscriptionsDetailLocalizationProvider;

  private final Provider<SubscriptionsDetailActivityRepository> mainCommandsProvider;

  public SubscriptionsDetailViewModel_Factory(
      Provider<SubscriptionsDetailRouter> routerProvider,
      Provider<SubscriptionsDetailPrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<SubscriptionsDetailLocalization> subscriptionsDetailLocalizationProvider,
      Provider<SubscriptionsDetailActivityRepository> mainCommandsProvider) {
    this.routerProvider = routerProvider;
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
    this.subscriptionsDetailLocalizationProvider = subscriptionsDetailLocalizationProvider;
    this.mainCommandsProvider = mainCommandsProvider;
  }

  @Override
  public SubscriptionsDetailViewModel get() {
    // Providers are queried again on every call and nothing is cached here, so each get() yields a
    // new view model. Whether the router, repositories and localization it receives are shared
    // instances depends on how their bindings are scoped.
    return newInstance(routerProvider.get(), encryptedPrefsDataSourceProvider.get(), subscriptionsDetailLocalizationProvider.get(), mainCommandsProvider.get());
  }

  public static SubscriptionsDetailViewModel_Factory create(
      Provider<SubscriptionsDetailRouter> routerProvider,
      Provider<SubscriptionsDetailPrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<SubscriptionsDetailLocalization> subscriptionsDetailLocalizationProvider,
      Provider<SubscriptionsDetailActivityRepository> mainCommandsProvider) {
    return new SubscriptionsDetailViewModel_Factory(routerProvider, encryptedPrefsDataSourceProvider, subscriptionsDetailLocalizationProvider, mainCommandsProvider);
  }

  // The parameter order must match SubscriptionsDetailViewModel's constructor, because get()
  // relies on it to place each resolved dependency.
  public static SubscriptionsDetailViewModel newInstance(SubscriptionsDetailRouter router,
      SubscriptionsDetailPrefsRepository encryptedPrefsDataSource,
      SubscriptionsDetailLocalization subscriptionsDetailLocalization,
      SubscriptionsDetailActivityRepository mainCommands) {
    return new SubscriptionsDetailViewModel(router, encryptedPrefsDataSource, subscriptionsDetailLocalization, mainCommands);
  }
}
