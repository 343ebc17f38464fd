/*
 * Builds PickModeViewModel instances for Dagger from six dependency providers. The providers are
 * stored at construction. Each get call pulls one value from every provider and passes them to
 * newInstance, which calls the view model constructor in a fixed argument order. create is the
 * static entry point that builds the factory, and newInstance can also be called directly when the
 * dependencies are already at hand.
 */
package com.t.book.features.pickmode.presentation;

import com.t.book.core.model.analytics.AnalyticsManager;
import com.t.book.core.model.model.book.BookManager;
import com.t.book.features.pickmode.domain.PickModeActivityRepository;
import com.t.book.features.pickmode.domain.PickModePrefsRepository;
import com.t.book.features.pickmode.resources.PickModeResourcesProvider;
import com.t.book.features.pickmode.router.PickModeRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickModeViewModel_Factory implements Factory<PickModeViewModel> {
  /**
   * Each field holds a provider rather than a value, so no dependency is obtained until get runs.
   */
  private final Provider<PickModePrefsRepository> encryptedPrefsDataSourceProvider;

  private final Provider<PickModeActivityRepository> mainCommandsProvider;

  private final Provider<PickModeRouter> routerProvider;

  private final Provider<PickModeResourcesProvider> pickModeResourcesProvider;

  private final Provider<BookManager> bookManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public PickModeViewModel_Factory(
      Provider<PickModePrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<PickModeActivityRepository> mainCommandsProvider,
      Provider<PickModeRouter> routerProvider,
      Provider<PickModeResourcesProvider> pickModeResourcesProvider,
      Provider<BookManager> bookManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
    this.mainCommandsProvider = mainCommandsProvider;
    this.routerProvider = routerProvider;
    this.pickModeResourcesProvider = pickModeResourcesProvider;
    this.bookManagerProvider = bookManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public PickModeViewModel get() {
    // Providers are asked again on every call, so each call yields a new view model. Whether the
    // dependencies themselves are shared depends on how those providers are bound.
    return newInstance(encryptedPrefsDataSourceProvider.get(), mainCommandsProvider.get(), routerProvider.get(), pickModeResourcesProvider.get(), bookManagerProvider.get(), analyticsManagerProvider.get());
  }

  public static PickModeViewModel_Factory create(
      Provider<PickModePrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<PickModeActivityRepository> mainCommandsProvider,
      Provider<PickModeRouter> routerProvider,
      Provider<PickModeResourcesProvider> pickModeResourcesProvider,
      Provider<BookManager> bookManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new PickModeViewModel_Factory(encryptedPrefsDataSourceProvider, mainCommandsProvider, routerProvider, pickModeResourcesProvider, bookManagerProvider, analyticsManagerProvider);
  }

  /**
   * The argument order must match the PickModeViewModel constructor, and get relies on this same
   * order when it forwards provider values.
   */
  public static PickModeViewModel newInstance(
      PickModePrefsRepository encryptedPrefsDataSource,
      PickModeActivityRepository mainCommands, PickModeRouter router,
      PickModeResourcesProvider pickModeResources, BookManager bookManager,
      AnalyticsManager analyticsManager) {
    return new PickModeViewModel(encryptedPrefsDataSource, mainCommands, router, pickModeResources, bookManager, analyticsManager);
  }
}
