/*
 * Builds ReadingPauseViewModel instances for Dagger. The factory keeps one Provider for each
 * constructor dependency and resolves all of them whenever get() runs. get() passes the resolved
 * values to newInstance, which calls the constructor directly. The factory holds no state beyond
 * the providers, so each get() call produces a separate view model.
 */
package com.t.book.features.reading.readingpause.presentation;

import com.t.book.core.model.FragmentsHelper;
import com.t.book.core.model.analytics.AnalyticsManager;
import com.t.book.features.reading.readingpause.domain.ReadingPauseActivityRepository;
import com.t.book.features.reading.readingpause.domain.ReadingPausePrefsRepository;
import com.t.book.features.reading.readingpause.router.ReadingPauseRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadingPauseViewModel_Factory implements Factory<ReadingPauseViewModel> {
  /**
   * The five provider fields are listed in the same order as the view model's constructor
   * parameters.
   */
  private final Provider<ReadingPausePrefsRepository> encryptedPrefsDataSourceProvider;

  private final Provider<ReadingPauseActivityRepository> mainCommandsProvider;

  private final Provider<ReadingPauseRouter> routerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<FragmentsHelper> fragmentsHelperProvider;

  public ReadingPauseViewModel_Factory(
      Provider<ReadingPausePrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<ReadingPauseActivityRepository> mainCommandsProvider,
      Provider<ReadingPauseRouter> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FragmentsHelper> fragmentsHelperProvider) {
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
    this.mainCommandsProvider = mainCommandsProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.fragmentsHelperProvider = fragmentsHelperProvider;
  }

  @Override
  public ReadingPauseViewModel get() {
    // Each provider is resolved in constructor order on every call. Whether the dependencies are
    // shared between view models depends on how each Provider is scoped, not on this factory.
    return newInstance(encryptedPrefsDataSourceProvider.get(), mainCommandsProvider.get(), routerProvider.get(), analyticsManagerProvider.get(), fragmentsHelperProvider.get());
  }

  /**
   * Stores the providers without checking them. A null provider only fails later, with a
   * NullPointerException, when get() calls it.
   */
  public static ReadingPauseViewModel_Factory create(
      Provider<ReadingPausePrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<ReadingPauseActivityRepository> mainCommandsProvider,
      Provider<ReadingPauseRouter> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FragmentsHelper> fragmentsHelperProvider) {
    return new ReadingPauseViewModel_Factory(encryptedPrefsDataSourceProvider, mainCommandsProvider, routerProvider, analyticsManagerProvider, fragmentsHelperProvider);
  }

  /**
   * Lets callers that already hold the dependencies skip the providers. The arguments must follow
   * the constructor's parameter order.
   */
  public static ReadingPauseViewModel newInstance(
      ReadingPausePrefsRepository encryptedPrefsDataSource,
      ReadingPauseActivityRepository mainCommands, ReadingPauseRouter router,
      AnalyticsManager analyticsManager, FragmentsHelper fragmentsHelper) {
    return new ReadingPauseViewModel(encryptedPrefsDataSource, mainCommands, router, analyticsManager, fragmentsHelper);
  }
}
