/*
 * Builds ColoringPauseViewModel instances for dependency injection. The factory keeps five
 * Providers and, on each get, resolves them and forwards the values to newInstance in the
 * constructor's parameter order. It caches nothing, so every get yields a separate view model.
 * Whether the repositories, router, analytics and fragments helper are shared depends on the
 * scoping behind the Providers.
 */
package com.t.book.features.coloring.coloringpause.presentation;

import com.t.book.core.model.FragmentsHelper;
import com.t.book.core.model.analytics.AnalyticsManager;
import com.t.book.features.coloring.coloringpause.domain.ColoringPauseActivityRepository;
import com.t.book.features.coloring.coloringpause.domain.ColoringPausePrefsRepository;
import com.t.book.features.coloring.coloringpause.router.ColoringPauseRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ColoringPauseViewModel_Factory implements Factory<ColoringPauseViewModel> {
  /**
   * Each Provider field is final and set once. The factory only calls get on these fields and
   * never replaces them.
   */
  private final Provider<ColoringPausePrefsRepository> encryptedPrefsDataSourceProvider;

  private final Provider<ColoringPauseActivityRepository> mainCommandsProvider;

  private final Provider<ColoringPauseRouter> routerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<FragmentsHelper> fragmentsHelperProvider;

  public ColoringPauseViewModel_Factory(
      Provider<ColoringPausePrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<ColoringPauseActivityRepository> mainCommandsProvider,
      Provider<ColoringPauseRouter> routerProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FragmentsHelper> fragmentsHelperProvider) {
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
    this.mainCommandsProvider = mainCommandsProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.fragmentsHelperProvider = fragmentsHelperProvider;
  }

  @Override
  public ColoringPauseViewModel get() {
    // A fresh set of dependencies is requested on every call. The argument order is fixed by the
    // ColoringPauseViewModel constructor.
    return newInstance(encryptedPrefsDataSourceProvider.get(), mainCommandsProvider.get(), routerProvider.get(), analyticsManagerProvider.get(), fragmentsHelperProvider.get());
  }

  public static ColoringPauseViewModel_Factory create(
      Provider<ColoringPausePrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<ColoringPauseActivityRepository> mainCommandsProvider,
      Provider<ColoringPauseRouter> routerProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FragmentsHelper> fragmentsHelperProvider) {
    // Equivalent to calling the constructor directly; it returns a new factory each time.
    return new ColoringPauseViewModel_Factory(encryptedPrefsDataSourceProvider, mainCommandsProvider, routerProvider, analyticsManagerProvider, fragmentsHelperProvider);
  }

  /**
   * Builds the view model from values the caller already holds, with no Provider lookups or null
   * checks along the way.
   */
  public static ColoringPauseViewModel newInstance(
      ColoringPausePrefsRepository encryptedPrefsDataSource,
      ColoringPauseActivityRepository mainCommands, ColoringPauseRouter router,
      AnalyticsManager analyticsManager, FragmentsHelper fragmentsHelper) {
    return new ColoringPauseViewModel(encryptedPrefsDataSource, mainCommands, router, analyticsManager, fragmentsHelper);
  }
}
