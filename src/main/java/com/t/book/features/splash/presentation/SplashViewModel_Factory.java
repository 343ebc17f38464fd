/*
 * Creates SplashViewModel instances for dependency injection from two providers, a router and a
 * prefs repository, which get reads in that order. create wraps the providers in a factory, and
 * newInstance builds a view model from dependencies the caller already holds.
 */
package com.t.book.features.splash.presentation;

import com.t.book.features.splash.domain.repositories.SplashPrefsRepository;
import com.t.book.features.splash.router.SplashRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<SplashRouter> splashRouterProvider;

  private final Provider<SplashPrefsRepository> mEncryptedPrefsDataSourceProvider;

  public SplashViewModel_Factory(Provider<SplashRouter> splashRouterProvider,
      Provider<SplashPrefsRepository> mEncryptedPrefsDataSourceProvider) {
    this.splashRouterProvider = splashRouterProvider;
    this.mEncryptedPrefsDataSourceProvider = mEncryptedPrefsDataSourceProvider;
  }

  @Override
  public SplashViewModel get() {
    // Each call asks both providers again, so every view model gets whatever the providers return
    // at that moment.
    return newInstance(splashRouterProvider.get(), mEncryptedPrefsDataSourceProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<SplashRouter> splashRouterProvider,
      Provider<SplashPrefsRepository> mEncryptedPrefsDataSourceProvider) {
    return new SplashViewModel_Factory(splashRouterProvider, mEncryptedPrefsDataSourceProvider);
  }

  /**
   * Bypasses the providers so the view model can be built directly from two ready instances.
   */
  public static SplashViewModel newInstance(SplashRouter splashRouter,
      SplashPrefsRepository mEncryptedPrefsDataSource) {
    return new SplashViewModel(splashRouter, mEncryptedPrefsDataSource);
  }
}
