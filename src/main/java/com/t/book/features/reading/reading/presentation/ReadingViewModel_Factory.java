/*
 * Builds ReadingViewModel instances for Dagger by holding one Provider per constructor dependency
 * and resolving all seven each time get() runs. The static create() wraps a set of providers into
 * a factory for the dependency graph, and newInstance() holds the only constructor call, so get()
 * and any direct caller pass arguments in the same order. Nothing is cached here, so each get()
 * returns a new ViewModel built from whatever the providers supply at that moment.
 */
package com.t.book.features.reading.reading.presentation;

import com.t.book.core.model.FragmentsHelper;
import com.t.book.core.model.analytics.AnalyticsManager;
import com.t.book.core.model.model.book.BookManager;
import com.t.book.core.model.subscription.SubscriptionManager;
import com.t.book.features.reading.reading.domain.ReadingActivityRepository;
import com.t.book.features.reading.reading.domain.ReadingPrefsRepository;
import com.t.book.features.reading.reading.router.ReadingRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory, which extends Provider, lets the graph hand this object to
 * anything that asks for a Provider<ReadingViewModel>.
 */
public final class ReadingViewModel_Factory implements Factory<ReadingViewModel> {
  private final Provider<ReadingPrefsRepository> encryptedPrefsDataSourceProvider;

  private final Provider<ReadingActivityRepository> mainCommandsProvider;

  private final Provider<ReadingRouter> routerProvider;

  private final Provider<BookManager> bookManagerProvider;

  private final Provider<SubscriptionManager> subscriptionManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<FragmentsHelper> fragmentsHelperProvider;

  /**
   * Only stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public ReadingViewModel_Factory(
      Provider<ReadingPrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<ReadingActivityRepository> mainCommandsProvider,
      Provider<ReadingRouter> routerProvider, Provider<BookManager> bookManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FragmentsHelper> fragmentsHelperProvider) {
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
    this.mainCommandsProvider = mainCommandsProvider;
    this.routerProvider = routerProvider;
    this.bookManagerProvider = bookManagerProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.fragmentsHelperProvider = fragmentsHelperProvider;
  }

  @Override
  public ReadingViewModel get() {
    // Calls each provider in constructor-argument order; whether a call returns a shared or a
    // fresh object depends on how that binding is scoped in the graph, not on this class.
    return newInstance(encryptedPrefsDataSourceProvider.get(), mainCommandsProvider.get(), routerProvider.get(), bookManagerProvider.get(), subscriptionManagerProvider.get(), analyticsManagerProvider.get(), fragmentsHelperProvider.get());
  }

  public static ReadingViewModel_Factory create(
      Provider<ReadingPrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<ReadingActivityRepository> mainCommandsProvider,
      Provider<ReadingRouter> routerProvider, Provider<BookManager> bookManagerProvider,
      Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FragmentsHelper> fragmentsHelperProvider) {
    return new ReadingViewModel_Factory(encryptedPrefsDataSourceProvider, mainCommandsProvider, routerProvider, bookManagerProvider, subscriptionManagerProvider, analyticsManagerProvider, fragmentsHelperProvider);
  }

  /**
   * Static and provider-free, so code that already holds resolved dependencies can build the
   * ViewModel directly; parameter order mirrors the ReadingViewModel constructor.
   */
  public static ReadingViewModel newInstance(ReadingPrefsRepository encryptedPrefsDataSource,
      ReadingActivityRepository mainCommands, ReadingRouter router, BookManager bookManager,
      SubscriptionManager subscriptionManager, AnalyticsManager analyticsManager,
      FragmentsHelper fragmentsHelper) {
    return new ReadingViewModel(encryptedPrefsDataSource, mainCommands, router, bookManager, subscriptionManager, analyticsManager, fragmentsHelper);
  }
}
