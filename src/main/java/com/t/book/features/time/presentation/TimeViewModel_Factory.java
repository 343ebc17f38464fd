/*
 * Builds TimeViewModel instances for Dagger from five providers, one per constructor argument.
 * create wraps the providers into a factory, get pulls a value from each and hands them to
 * newInstance, and newInstance calls the constructor directly, so code that already holds the
 * dependencies can skip the providers.
 */
package com.t.book.features.time.presentation;

import com.t.book.core.model.FragmentsHelper;
import com.t.book.core.model.analytics.AnalyticsManager;
import com.t.book.features.time.domain.TimeActivityRepository;
import com.t.book.features.time.domain.TimePrefsRepository;
import com.t.book.features.time.router.TimeRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeViewModel_Factory implements Factory<TimeViewModel> {
  /**
   * Provider fields are kept rather than resolved values, so dependencies are fetched only when
   * get runs, not when the factory is built.
   */
  private final Provider<TimePrefsRepository> encryptedPrefsDataSourceProvider;

  private final Provider<TimeActivityRepository> mainCommandsProvider;

  private final Provider<TimeRouter> routerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<FragmentsHelper> fragmentsHelperProvider;

  public TimeViewModel_Factory(Provider<TimePrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<TimeActivityRepository> mainCommandsProvider, Provider<TimeRouter> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FragmentsHelper> fragmentsHelperProvider) {
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
    this.mainCommandsProvider = mainCommandsProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.fragmentsHelperProvider = fragmentsHelperProvider;
  }

  @Override
  public TimeViewModel get() {
    // Each call asks every provider for a value, in constructor argument order, and builds a new
    // TimeViewModel; whether the dependencies are shared between calls depends on each provider,
    // not on this factory.
    return newInstance(encryptedPrefsDataSourceProvider.get(), mainCommandsProvider.get(), routerProvider.get(), analyticsManagerProvider.get(), fragmentsHelperProvider.get());
  }

  public static TimeViewModel_Factory create(
      Provider<TimePrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<TimeActivityRepository> mainCommandsProvider, Provider<TimeRouter> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FragmentsHelper> fragmentsHelperProvider) {
    return new TimeViewModel_Factory(encryptedPrefsDataSourceProvider, mainCommandsProvider, routerProvider, analyticsManagerProvider, fragmentsHelperProvider);
  }

  /**
   * Argument order here must match the TimeViewModel constructor, since values are passed through
   * by position.
   */
  public static TimeViewModel newInstance(TimePrefsRepository encryptedPrefsDataSource,
      TimeActivityRepository mainCommands, TimeRouter router, AnalyticsManager analyticsManager,
      FragmentsHelper fragmentsHelper) {
    return new TimeViewModel(encryptedPrefsDataSource, mainCommands, router, analyticsManager, fragmentsHelper);
  }
}
