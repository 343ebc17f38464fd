/*
 * Builds PalettePickerViewModel instances for dependency injection. The factory holds one Provider
 * per constructor dependency. Each get() pulls a value from all seven providers and hands them to
 * newInstance, which calls the view model constructor. create() is the static way to wire the
 * providers in. newInstance can also be called directly with ready objects, which skips the
 * providers entirely.
 */
package com.t.book.features.coloring.palettepicker.presentation;

import com.t.book.core.model.FragmentsHelper;
import com.t.book.core.model.analytics.AnalyticsManager;
import com.t.book.core.model.model.book.BookManager;
import com.t.book.core.model.subscription.SubscriptionManager;
import com.t.book.features.coloring.palettepicker.domain.PalettePickerActivityRepository;
import com.t.book.features.coloring.palettepicker.domain.PalettePickerPrefsRepository;
import com.t.book.features.coloring.palettepicker.router.PalettePickerRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state besides the seven providers and never caches the view model, so every get() call
 * produces a new PalettePickerViewModel.
 */
public final class PalettePickerViewModel_Factory implements Factory<PalettePickerViewModel> {
  /**
   * Field names follow the view model's constructor parameter names rather than the types they
   * carry: encryptedPrefsDataSourceProvider supplies a PalettePickerPrefsRepository, and
   * mainCommandsProvider supplies a PalettePickerActivityRepository.
   */
  private final Provider<PalettePickerPrefsRepository> encryptedPrefsDataSourceProvider;

  private final Provider<PalettePickerActivityRepository> mainCommandsProvider;

  private final Provider<PalettePickerRouter> routerProvider;

  private final Provider<BookManager> bookManagerProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<FragmentsHelper> fragmentsHelperProvider;

  public PalettePickerViewModel_Factory(
      Provider<PalettePickerPrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<PalettePickerActivityRepository> mainCommandsProvider,
      Provider<PalettePickerRouter> routerProvider, Provider<BookManager> bookManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FragmentsHelper> fragmentsHelperProvider) {
    // The providers are only stored here and not called, so no dependency is resolved until get()
    // runs.
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
    this.mainCommandsProvider = mainCommandsProvider;
    this.routerProvider = routerProvider;
    this.bookManagerProvider = bookManagerProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.fragmentsHelperProvider = fragmentsHelperProvider;
  }

  @Override
  public PalettePickerViewModel get() {
    // Calls the providers in constructor-parameter order, from the prefs repository to the
    // fragments helper. Whether each call yields a new or a shared object depends on how that
    // provider was bound, so view models built here may share some dependencies.
    return newInstance(encryptedPrefsDataSourceProvider.get(), mainCommandsProvider.get(), routerProvider.get(), bookManagerProvider.get(), subscriptionManagerProvider.get(), analyticsManagerProvider.get(), fragmentsHelperProvider.get());
  }

  public static PalettePickerViewModel_Factory create(
      Provider<PalettePickerPrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<PalettePickerActivityRepository> mainCommandsProvider,
      Provider<PalettePickerRouter> routerProvider, Provider<BookManager> bookManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FragmentsHelper> fragmentsHelperProvider) {
    // Same as calling the constructor, with the parameters in the same order.
    return new PalettePickerViewModel_Factory(encryptedPrefsDataSourceProvider, mainCommandsProvider, routerProvider, bookManagerProvider, subscriptionManagerProvider, analyticsManagerProvider, fragmentsHelperProvider);
  }

  public static PalettePickerViewModel newInstance(
      PalettePickerPrefsRepository encryptedPrefsDataSource,
      PalettePickerActivityRepository mainCommands, PalettePickerRouter router,
      BookManager bookManager, SubscriptionManager subscriptionManager,
      AnalyticsManager analyticsManager, FragmentsHelper fragmentsHelper) {
    // Argument order must match PalettePickerViewModel's constructor. Both get() and any direct
    // caller rely on this single call.
    return new PalettePickerViewModel(encryptedPrefsDataSource, mainCommands, router, bookManager, subscriptionManager, analyticsManager, fragmentsHelper);
  }
}
