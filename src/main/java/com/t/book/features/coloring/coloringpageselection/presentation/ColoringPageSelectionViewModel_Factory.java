/*
 * Builds ColoringPageSelectionViewModel instances for dependency injection. Six Providers are
 * stored at construction. Each get call resolves all six and passes them in constructor order to
 * newInstance, so every call yields a new view model. Besides the two feature repositories and the
 * router, this view model also receives BookManager and SubscriptionManager. Sharing of those
 * objects between view models is decided by the Providers' scoping, not by this class.
 */
package com.t.book.features.coloring.coloringpageselection.presentation;

import com.t.book.core.model.analytics.AnalyticsManager;
import com.t.book.core.model.model.book.BookManager;
import com.t.book.core.model.subscription.SubscriptionManager;
import com.t.book.features.coloring.coloringpageselection.domain.ColoringPageSelectionActivityRepository;
import com.t.book.features.coloring.coloringpageselection.domain.ColoringPageSelectionPrefsRepository;
import com.t.book.features.coloring.coloringpageselection.router.ColoringPageSelectionRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ColoringPageSelectionViewModel_Factory implements Factory<ColoringPageSelectionViewModel> {
  /**
   * The six Provider fields are final and assigned only in the constructor. A null Provider is not
   * rejected here and would surface as a NullPointerException on the first get.
   */
  private final Provider<ColoringPageSelectionPrefsRepository> encryptedPrefsDataSourceProvider;

  private final Provider<ColoringPageSelectionActivityRepository> mainCommandsProvider;

  private final Provider<ColoringPageSelectionRouter> routerProvider;

  /**
   * Book and subscription sources are the two dependencies this selection screen takes that the
   * coloring and pause view models do not.
   */
  private final Provider<BookManager> bookManagerProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ColoringPageSelectionViewModel_Factory(
      Provider<ColoringPageSelectionPrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<ColoringPageSelectionActivityRepository> mainCommandsProvider,
      Provider<ColoringPageSelectionRouter> routerProvider, Provider<BookManager> bookManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
    this.mainCommandsProvider = mainCommandsProvider;
    this.routerProvider = routerProvider;
    this.bookManagerProvider = bookManagerProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ColoringPageSelectionViewModel get() {
    // The Providers are called left to right, and a Provider that throws stops construction before
    // later dependencies are requested. The six arguments must line up by type with the
    // ColoringPageSelectionViewModel constructor.
    return newInstance(encryptedPrefsDataSourceProvider.get(), mainCommandsProvider.get(), routerProvider.get(), bookManagerProvider.get(), subscriptionManagerProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static form of the constructor that does no caching: two calls give two distinct factories
   * over the same Providers.
   */
  public static ColoringPageSelectionViewModel_Factory create(
      Provider<ColoringPageSelectionPrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<ColoringPageSelectionActivityRepository> mainCommandsProvider,
      Provider<ColoringPageSelectionRouter> routerProvider, Provider<BookManager> bookManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ColoringPageSelectionViewModel_Factory(encryptedPrefsDataSourceProvider, mainCommandsProvider, routerProvider, bookManagerProvider, subscriptionManagerProvider, analyticsManagerProvider);
  }

  /**
   * Takes already resolved dependencies, for callers or tests that bypass Providers. It forwards
   * them unchanged to the constructor.
   */
  public static ColoringPageSelectionViewModel newInstance(
      ColoringPageSelectionPrefsRepository encryptedPrefsDataSource,
      ColoringPageSelectionActivityRepository mainCommands, ColoringPageSelectionRouter router,
      BookManager bookManager, SubscriptionManager subscriptionManager,
      AnalyticsManager analyticsManager) {
    return new ColoringPageSelectionViewModel(encryptedPrefsDataSource, mainCommands, router, bookManager, subscriptionManager, analyticsManager);
  }
}
