/*
 * Creates LanguagePickerViewModel instances for Dagger from five providers. The constructor and
 * create only store the providers and resolve nothing. Each get call asks every provider for a
 * value, in parameter order, and passes the results to newInstance. Whether a dependency is fresh
 * or shared across view models depends on how its provider is scoped, not on this class.
 */
package com.t.book.features.languagepicker.presentation;

import com.t.book.core.model.analytics.AnalyticsManager;
import com.t.book.core.presentation.localization.LanguageManager;
import com.t.book.features.languagepicker.domain.LanguagePickerActivityRepository;
import com.t.book.features.languagepicker.domain.LanguagePickerPrefsRepository;
import com.t.book.features.languagepicker.router.LanguagePickerRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LanguagePickerViewModel_Factory implements Factory<LanguagePickerViewModel> {
  private final Provider<LanguagePickerPrefsRepository> encryptedPrefsDataSourceProvider;

  private final Provider<LanguagePickerActivityRepository> mainCommandsProvider;

  private final Provider<LanguagePickerRouter> routerProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public LanguagePickerViewModel_Factory(
      Provider<LanguagePickerPrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<LanguagePickerActivityRepository> mainCommandsProvider,
      Provider<LanguagePickerRouter> routerProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
    this.mainCommandsProvider = mainCommandsProvider;
    this.routerProvider = routerProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public LanguagePickerViewModel get() {
    // Providers are queried on every call rather than cached, so repeated calls can yield distinct
    // view models with distinct dependencies.
    return newInstance(encryptedPrefsDataSourceProvider.get(), mainCommandsProvider.get(), routerProvider.get(), languageManagerProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same five providers in the same
   * order.
   */
  public static LanguagePickerViewModel_Factory create(
      Provider<LanguagePickerPrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<LanguagePickerActivityRepository> mainCommandsProvider,
      Provider<LanguagePickerRouter> routerProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new LanguagePickerViewModel_Factory(encryptedPrefsDataSourceProvider, mainCommandsProvider, routerProvider, languageManagerProvider, analyticsManagerProvider);
  }

  /**
   * Builds a view model from already resolved dependencies, for callers that hold instances
   * instead of providers; the arguments are passed through unchanged in the same order.
   */
  public static LanguagePickerViewModel newInstance(
      LanguagePickerPrefsRepository encryptedPrefsDataSource,
      LanguagePickerActivityRepository mainCommands, LanguagePickerRouter router,
      LanguageManager languageManager, AnalyticsManager analyticsManager) {
    return new LanguagePickerViewModel(encryptedPrefsDataSource, mainCommands, router, languageManager, analyticsManager);
  }
}
