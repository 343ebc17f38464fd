/*
 * Builds TutorialViewModel instances for Dagger from five providers matching its constructor
 * parameters. create returns a factory over those providers, get resolves each provider once per
 * call and passes the values to newInstance, and newInstance invokes the constructor, letting
 * callers that already hold the dependencies build a view model without providers.
 */
package com.t.book.features.tutorial.presentation;

import com.t.book.core.model.FragmentsHelper;
import com.t.book.core.model.analytics.AnalyticsManager;
import com.t.book.features.tutorial.domain.TutorialActivityRepository;
import com.t.book.features.tutorial.domain.TutorialPrefsRepository;
import com.t.book.features.tutorial.router.TutorialRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TutorialViewModel_Factory implements Factory<TutorialViewModel> {
  /**
   * Fields store providers, not values, so nothing is resolved until get is called.
   */
  private final Provider<TutorialPrefsRepository> encryptedPrefsDataSourceProvider;

  private final Provider<TutorialActivityRepository> mainCommandsProvider;

  private final Provider<TutorialRouter> routerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<FragmentsHelper> fragmentsHelperProvider;

  public TutorialViewModel_Factory(
      Provider<TutorialPrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<TutorialActivityRepository> mainCommandsProvider,
      Provider<TutorialRouter> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FragmentsHelper> fragmentsHelperProvider) {
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
    this.mainCommandsProvider = mainCommandsProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.fragmentsHelperProvider = fragmentsHelperProvider;
  }

  @Override
  public TutorialViewModel get() {
    // Providers are queried in constructor order on every call, producing a fresh
    // TutorialViewModel each time; whether the underlying dependencies are shared is decided by
    // the providers themselves.
    return newInstance(encryptedPrefsDataSourceProvider.get(), mainCommandsProvider.get(), routerProvider.get(), analyticsManagerProvider.get(), fragmentsHelperProvider.get());
  }

  public static TutorialViewModel_Factory create(
      Provider<TutorialPrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<TutorialActivityRepository> mainCommandsProvider,
      Provider<TutorialRouter> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FragmentsHelper> fragmentsHelperProvider) {
    // No caching: each create call returns a new factory around the given providers.
    return new TutorialViewModel_Factory(encryptedPrefsDataSourceProvider, mainCommandsProvider, routerProvider, analyticsManagerProvider, fragmentsHelperProvider);
  }

  public static TutorialViewModel newInstance(
      TutorialPrefsRepository encryptedPrefsDataSource,
      TutorialActivityRepository mainCommands, TutorialRouter router,
      AnalyticsManager analyticsManager, FragmentsHelper fragmentsHelper) {
    // Arguments are passed by position, so this order must track the TutorialViewModel
    // constructor.
    return new TutorialViewModel(encryptedPrefsDataSource, mainCommands, router, analyticsManager, fragmentsHelper);
  }
}
