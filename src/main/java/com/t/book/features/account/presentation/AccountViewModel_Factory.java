/*
 * Builds AccountViewModel instances for dependency injection by holding one Provider per
 * constructor dependency and resolving them only when a view model is requested. The constructor
 * or create() only stores the five providers. get() pulls one value from each provider and hands
 * them to newInstance(), which calls the AccountViewModel constructor. The stored providers are
 * the only state kept between calls.
 */
package com.t.book.features.account.presentation;

import com.t.book.core.model.NetworkRepository;
import com.t.book.core.model.analytics.AnalyticsManager;
import com.t.book.features.account.domain.AccountActivityRepository;
import com.t.book.features.account.domain.AccountPrefsRepository;
import com.t.book.features.account.router.AccountRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  /**
   * Supplies the AccountPrefsRepository passed as the first constructor argument.
   */
  private final Provider<AccountPrefsRepository> encryptedPrefsDataSourceProvider;

  /**
   * Supplies the AccountActivityRepository passed second, after the prefs repository.
   */
  private final Provider<AccountActivityRepository> mainCommandsProvider;

  private final Provider<AccountRouter> routerProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AccountViewModel_Factory(
      Provider<AccountPrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<AccountActivityRepository> mainCommandsProvider, Provider<AccountRouter> routerProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
    this.mainCommandsProvider = mainCommandsProvider;
    this.routerProvider = routerProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AccountViewModel get() {
    // Each call queries all five providers once, left to right in argument order, and returns a
    // new view model. Whether two view models share a dependency depends on what each provider
    // returns.
    return newInstance(encryptedPrefsDataSourceProvider.get(), mainCommandsProvider.get(), routerProvider.get(), networkRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static AccountViewModel_Factory create(
      Provider<AccountPrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<AccountActivityRepository> mainCommandsProvider, Provider<AccountRouter> routerProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Same as the public constructor: it stores the providers without calling any of them.
    return new AccountViewModel_Factory(encryptedPrefsDataSourceProvider, mainCommandsProvider, routerProvider, networkRepositoryProvider, analyticsManagerProvider);
  }

  public static AccountViewModel newInstance(AccountPrefsRepository prefsRepository,
      AccountActivityRepository accountActivityRepository, AccountRouter router,
      NetworkRepository networkRepository, AnalyticsManager analyticsManager) {
    return new AccountViewModel(prefsRepository, accountActivityRepository, router, networkRepository, analyticsManager);
  }
}
