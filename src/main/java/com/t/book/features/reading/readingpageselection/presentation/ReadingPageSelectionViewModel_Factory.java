/*
 * Builds ReadingPageSelectionViewModel instances from four Providers, one per constructor
 * parameter, resolving all of them on each get(). create() bundles providers into a factory for
 * the dependency graph, and newInstance() holds the only constructor call, used by get() and by
 * any caller with ready dependencies. No result is cached, so each get() gives a new ViewModel.
 */
package com.t.book.features.reading.readingpageselection.presentation;

import com.t.book.core.model.analytics.AnalyticsManager;
import com.t.book.features.reading.readingpageselection.domain.ReadingPageSelectionActivityRepository;
import com.t.book.features.reading.readingpageselection.domain.ReadingPageSelectionPrefsRepository;
import com.t.book.features.reading.readingpageselection.router.ReadingPageSelectionRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * As a Factory, which is a Provider, it can be injected wherever a
 * Provider<ReadingPageSelectionViewModel> is required.
 */
public final class ReadingPageSelectionViewModel_Factory implements Factory<ReadingPageSelectionViewModel> {
  private final Provider<ReadingPageSelectionPrefsRepository> encryptedPrefsDataSourceProvider;

  private final Provider<ReadingPageSelectionActivityRepository> mainCommandsProvider;

  private final Provider<ReadingPageSelectionRouter> routerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Keeps the providers unresolved; nothing is fetched until get() is called.
   */
  public ReadingPageSelectionViewModel_Factory(
      Provider<ReadingPageSelectionPrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<ReadingPageSelectionActivityRepository> mainCommandsProvider,
      Provider<ReadingPageSelectionRouter> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
    this.mainCommandsProvider = mainCommandsProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ReadingPageSelectionViewModel get() {
    // Resolves providers in the order newInstance takes them; an exception from any provider
    // leaves no ViewModel built.
    return newInstance(encryptedPrefsDataSourceProvider.get(), mainCommandsProvider.get(), routerProvider.get(), analyticsManagerProvider.get());
  }

  public static ReadingPageSelectionViewModel_Factory create(
      Provider<ReadingPageSelectionPrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<ReadingPageSelectionActivityRepository> mainCommandsProvider,
      Provider<ReadingPageSelectionRouter> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ReadingPageSelectionViewModel_Factory(encryptedPrefsDataSourceProvider, mainCommandsProvider, routerProvider, analyticsManagerProvider);
  }

  /**
   * Static so resolved dependencies can be passed directly; argument order matches the
   * ReadingPageSelectionViewModel constructor.
   */
  public static ReadingPageSelectionViewModel newInstance(
      ReadingPageSelectionPrefsRepository encryptedPrefsDataSource,
      ReadingPageSelectionActivityRepository mainCommands, ReadingPageSelectionRouter router,
      AnalyticsManager analyticsManager) {
    return new ReadingPageSelectionViewModel(encryptedPrefsDataSource, mainCommands, router, analyticsManager);
  }
}
