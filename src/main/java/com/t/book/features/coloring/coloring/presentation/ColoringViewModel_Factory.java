/*
 * Builds ColoringViewModel instances for dependency injection. The constructor, or create, stores
 * one Provider per dependency. Each get call then pulls a fresh value from every Provider and
 * hands the five results, in a fixed order, to newInstance, which calls the view model
 * constructor. Apart from the stored Providers, the factory holds no state. Whether two view
 * models share a repository or router therefore depends only on how those Providers are scoped.
 */
package com.t.book.features.coloring.coloring.presentation;

import com.t.book.core.model.FragmentsHelper;
import com.t.book.core.model.analytics.AnalyticsManager;
import com.t.book.features.coloring.coloring.domain.ColoringActivityRepository;
import com.t.book.features.coloring.coloring.domain.ColoringPrefsRepository;
import com.t.book.features.coloring.coloring.router.ColoringRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each field is final and set once in the constructor, so the set of dependency sources cannot
 * change after the factory exists.
 */
public final class ColoringViewModel_Factory implements Factory<ColoringViewModel> {
  private final Provider<ColoringPrefsRepository> encryptedPrefsDataSourceProvider;

  private final Provider<ColoringActivityRepository> mainCommandsProvider;

  private final Provider<ColoringRouter> routerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<FragmentsHelper> fragmentsHelperProvider;

  public ColoringViewModel_Factory(
      Provider<ColoringPrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<ColoringActivityRepository> mainCommandsProvider, Provider<ColoringRouter> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FragmentsHelper> fragmentsHelperProvider) {
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
    this.mainCommandsProvider = mainCommandsProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.fragmentsHelperProvider = fragmentsHelperProvider;
  }

  @Override
  public ColoringViewModel get() {
    // Every call asks each Provider again and builds a new view model, so this factory itself
    // never caches. The argument order here must match the ColoringViewModel constructor, or
    // values of the wrong type would fail to compile.
    return newInstance(encryptedPrefsDataSourceProvider.get(), mainCommandsProvider.get(), routerProvider.get(), analyticsManagerProvider.get(), fragmentsHelperProvider.get());
  }

  public static ColoringViewModel_Factory create(
      Provider<ColoringPrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<ColoringActivityRepository> mainCommandsProvider, Provider<ColoringRouter> routerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FragmentsHelper> fragmentsHelperProvider) {
    // Static equivalent of the constructor; each call makes a separate factory object.
    return new ColoringViewModel_Factory(encryptedPrefsDataSourceProvider, mainCommandsProvider, routerProvider, analyticsManagerProvider, fragmentsHelperProvider);
  }

  /**
   * Lets callers that already hold the five dependencies skip the Providers. No null checks happen
   * here before the values reach the constructor.
   */
  public static ColoringViewModel newInstance(ColoringPrefsRepository encryptedPrefsDataSource,
      ColoringActivityRepository mainCommands, ColoringRouter router,
      AnalyticsManager analyticsManager, FragmentsHelper fragmentsHelper) {
    return new ColoringViewModel(encryptedPrefsDataSource, mainCommands, router, analyticsManager, fragmentsHelper);
  }
}
