/*
 * Builds SignInViewModel instances for Dagger. The factory holds a Provider for each of the five
 * constructor dependencies, and get() resolves them in constructor order before calling
 * newInstance. Besides NetworkRepository, the dependency set matches the reading-pause factory's
 * pattern. No state is kept apart from the providers.
 */
package com.t.book.features.signin.presentation;

import com.t.book.core.model.NetworkRepository;
import com.t.book.core.model.analytics.AnalyticsManager;
import com.t.book.features.signin.domain.SignInActivityRepository;
import com.t.book.features.signin.domain.SignInPrefsRepository;
import com.t.book.features.signin.router.SignInRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  /**
   * The provider fields follow the constructor's parameter order, which get() relies on.
   */
  private final Provider<SignInPrefsRepository> encryptedPrefsDataSourceProvider;

  private final Provider<NetworkRepository> networkRepositoryProvider;

  private final Provider<SignInActivityRepository> mainCommandsProvider;

  private final Provider<SignInRouter> routerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public SignInViewModel_Factory(
      Provider<SignInPrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<SignInActivityRepository> mainCommandsProvider,
      Provider<SignInRouter> routerProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
    this.networkRepositoryProvider = networkRepositoryProvider;
    this.mainCommandsProvider = mainCommandsProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public SignInViewModel get() {
    // A new SignInViewModel comes back on every call. Whether the dependencies are shared depends
    // on how each Provider is scoped.
    return newInstance(encryptedPrefsDataSourceProvider.get(), networkRepositoryProvider.get(), mainCommandsProvider.get(), routerProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Does no null checks. A null provider throws a NullPointerException only when get() is called.
   */
  public static SignInViewModel_Factory create(
      Provider<SignInPrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<NetworkRepository> networkRepositoryProvider,
      Provider<SignInActivityRepository> mainCommandsProvider,
      Provider<SignInRouter> routerProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new SignInViewModel_Factory(encryptedPrefsDataSourceProvider, networkRepositoryProvider, mainCommandsProvider, routerProvider, analyticsManagerProvider);
  }

  /**
   * Builds the view model straight from resolved dependencies. The argument order must match the
   * constructor's.
   */
  public static SignInViewModel newInstance(
      SignInPrefsRepository encryptedPrefsDataSource, NetworkRepository networkRepository,
      SignInActivityRepository mainCommands, SignInRouter router,
      AnalyticsManager analyticsManager) {
    return new SignInViewModel(encryptedPrefsDataSource, networkRepository, mainCommands, router, analyticsManager);
  }
}
