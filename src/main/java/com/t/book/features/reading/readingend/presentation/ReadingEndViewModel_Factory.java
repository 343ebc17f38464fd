/*
 * Builds ReadingEndViewModel instances by holding a Provider for each of its five constructor
 * dependencies and resolving them on every get(). create() packages providers into a factory for
 * the dependency graph, while newInstance() is the one constructor call shared by get() and any
 * caller that already has the dependencies. Nothing is cached, so each get() returns a new
 * ViewModel.
 */
package com.t.book.features.reading.readingend.presentation;

import com.t.book.core.model.analytics.AnalyticsManager;
import com.t.book.features.reading.readingend.domain.ReadingEndActivityRepository;
import com.t.book.features.reading.readingend.domain.ReadingEndPrefsRepository;
import com.t.book.features.reading.readingend.domain.localization.ReadingEndLocalization;
import com.t.book.features.reading.readingend.router.ReadingEndRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Being a Factory, and therefore a Provider, lets the graph inject this wherever a
 * Provider<ReadingEndViewModel> is expected.
 */
public final class ReadingEndViewModel_Factory implements Factory<ReadingEndViewModel> {
  private final Provider<ReadingEndPrefsRepository> encryptedPrefsDataSourceProvider;

  private final Provider<ReadingEndActivityRepository> mainCommandsProvider;

  private final Provider<ReadingEndRouter> routerProvider;

  private final Provider<ReadingEndLocalization> readingEndLocalizationProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Only stores the providers; resolving them is deferred to get(), so creating this factory
   * resolves no dependency.
   */
  public ReadingEndViewModel_Factory(
      Provider<ReadingEndPrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<ReadingEndActivityRepository> mainCommandsProvider,
      Provider<ReadingEndRouter> routerProvider,
      Provider<ReadingEndLocalization> readingEndLocalizationProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
    this.mainCommandsProvider = mainCommandsProvider;
    this.routerProvider = routerProvider;
    this.readingEndLocalizationProvider = readingEndLocalizationProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ReadingEndViewModel get() {
    // Providers are invoked left to right in the order newInstance expects; a provider that throws
    // stops construction before the ViewModel exists.
    return newInstance(encryptedPrefsDataSourceProvider.get(), mainCommandsProvider.get(), routerProvider.get(), readingEndLocalizationProvider.get(), analyticsManagerProvider.get());
  }

  public static ReadingEndViewModel_Factory create(
      Provider<ReadingEndPrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<ReadingEndActivityRepository> mainCommandsProvider,
      Provider<ReadingEndRouter> routerProvider,
      Provider<ReadingEndLocalization> readingEndLocalizationProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ReadingEndViewModel_Factory(encryptedPrefsDataSourceProvider, mainCommandsProvider, routerProvider, readingEndLocalizationProvider, analyticsManagerProvider);
  }

  /**
   * Static and provider-free, so callers holding resolved dependencies can skip the factory;
   * parameter order mirrors the ReadingEndViewModel constructor.
   */
  public static ReadingEndViewModel newInstance(
      ReadingEndPrefsRepository encryptedPrefsDataSource,
      ReadingEndActivityRepository mainCommands, ReadingEndRouter router,
      ReadingEndLocalization readingEndLocalization, AnalyticsManager analyticsManager) {
    return new ReadingEndViewModel(encryptedPrefsDataSource, mainCommands, router, readingEndLocalization, analyticsManager);
  }
}
