/*
 * Builds CollectiblesViewModel instances for Dagger. The constructor stores five Providers; get
 * takes one value from each and passes them to newInstance, which calls the view model's
 * constructor. create is a static route to the same constructor, and newInstance can be called
 * directly when the five dependencies are already at hand.
 */
package com.t.book.features.collectibles.presentation;

import com.t.book.core.model.FragmentsHelper;
import com.t.book.core.model.analytics.AnalyticsManager;
import com.t.book.features.collectibles.domain.CollectiblesActivityRepository;
import com.t.book.features.collectibles.domain.CollectiblesPrefsRepository;
import com.t.book.features.collectibles.router.CollectiblesRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectiblesViewModel_Factory implements Factory<CollectiblesViewModel> {
  /**
   * Arguments are matched by position throughout this class, so the constructor, create, get and
   * newInstance must all keep the same parameter order.
   */
  private final Provider<CollectiblesPrefsRepository> encryptedPrefsDataSourceProvider;

  private final Provider<CollectiblesActivityRepository> mainCommandsProvider;

  private final Provider<CollectiblesRouter> routerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<FragmentsHelper> fragmentsHelperProvider;

  public CollectiblesViewModel_Factory(
      Provider<CollectiblesPrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<CollectiblesActivityRepository> mainCommandsProvider,
      Provider<CollectiblesRouter> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FragmentsHelper> fragmentsHelperProvider) {
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
    this.mainCommandsProvider = mainCommandsProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.fragmentsHelperProvider = fragmentsHelperProvider;
  }

  @Override
  public CollectiblesViewModel get() {
    // Every call asks each provider again and builds a new view model; whether the dependencies
    // themselves are shared depends on how those providers are scoped.
    return newInstance(encryptedPrefsDataSourceProvider.get(), mainCommandsProvider.get(), routerProvider.get(), analyticsManagerProvider.get(), fragmentsHelperProvider.get());
  }

  public static CollectiblesViewModel_Factory create(
      Provider<CollectiblesPrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<CollectiblesActivityRepository> mainCommandsProvider,
      Provider<CollectiblesRouter> routerProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FragmentsHelper> fragmentsHelperProvider) {
    return new CollectiblesViewModel_Factory(encryptedPrefsDataSourceProvider, mainCommandsProvider, routerProvider, analyticsManagerProvider, fragmentsHelperProvider);
  }

  public static CollectiblesViewModel newInstance(
      CollectiblesPrefsRepository encryptedPrefsDataSource, CollectiblesActivityRepository mainCommands,
      CollectiblesRouter router, AnalyticsManager analyticsManager,
      FragmentsHelper fragmentsHelper) {
    // No null checks are made here; whatever the caller passes goes straight to the constructor.
    return new CollectiblesViewModel(encryptedPrefsDataSource, mainCommands, router, analyticsManager, fragmentsHelper);
  }
}
