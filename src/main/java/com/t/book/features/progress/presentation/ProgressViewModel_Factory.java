/*
 * Builds ProgressViewModel instances for Dagger from six providers, one for each constructor
 * argument. create() wraps the providers in a factory. get() pulls one value from each provider
 * and passes them to newInstance(). newInstance() calls the constructor directly, so code that
 * already holds the dependencies can build the ViewModel without any providers.
 */
package com.t.book.features.progress.presentation;

import com.t.book.core.model.FragmentsHelper;
import com.t.book.core.model.analytics.AnalyticsManager;
import com.t.book.core.model.model.book.BookManager;
import com.t.book.features.progress.domain.ProgressActivityRepository;
import com.t.book.features.progress.domain.ProgressPrefsRepository;
import com.t.book.features.progress.router.ProgressRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgressViewModel_Factory implements Factory<ProgressViewModel> {
  /**
   * The provider fields are kept in constructor-argument order. Their names do not match the types
   * they supply, so when editing, match them by type rather than by name.
   */
  private final Provider<ProgressPrefsRepository> encryptedPrefsDataSourceProvider;

  private final Provider<ProgressActivityRepository> mainCommandsProvider;

  private final Provider<ProgressRouter> routerProvider;

  private final Provider<BookManager> bookManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<FragmentsHelper> fragmentsHelperProvider;

  public ProgressViewModel_Factory(
      Provider<ProgressPrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<ProgressActivityRepository> mainCommandsProvider, Provider<ProgressRouter> routerProvider,
      Provider<BookManager> bookManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FragmentsHelper> fragmentsHelperProvider) {
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
    this.mainCommandsProvider = mainCommandsProvider;
    this.routerProvider = routerProvider;
    this.bookManagerProvider = bookManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.fragmentsHelperProvider = fragmentsHelperProvider;
  }

  @Override
  public ProgressViewModel get() {
    // Each call asks every provider again, in the constructor's argument order. Whether two
    // ViewModels share a repository, router or manager therefore depends on how each provider is
    // scoped, not on this factory.
    return newInstance(encryptedPrefsDataSourceProvider.get(), mainCommandsProvider.get(), routerProvider.get(), bookManagerProvider.get(), analyticsManagerProvider.get(), fragmentsHelperProvider.get());
  }

  public static ProgressViewModel_Factory create(
      Provider<ProgressPrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<ProgressActivityRepository> mainCommandsProvider, Provider<ProgressRouter> routerProvider,
      Provider<BookManager> bookManagerProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FragmentsHelper> fragmentsHelperProvider) {
    return new ProgressViewModel_Factory(encryptedPrefsDataSourceProvider, mainCommandsProvider, routerProvider, bookManagerProvider, analyticsManagerProvider, fragmentsHelperProvider);
  }

  /**
   * This static entry point does no provider lookups. It passes the six arguments through
   * unchanged, in the same order the ProgressViewModel constructor takes them.
   */
  public static ProgressViewModel newInstance(ProgressPrefsRepository encryptedPrefsDataSource,
      ProgressActivityRepository mainCommands, ProgressRouter router, BookManager bookManager,
      AnalyticsManager analyticsManager, FragmentsHelper fragmentsHelper) {
    return new ProgressViewModel(encryptedPrefsDataSource, mainCommands, router, bookManager, analyticsManager, fragmentsHelper);
  }
}
