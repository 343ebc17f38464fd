/*
 * Builds CreditsViewModel instances. The factory keeps one Provider for each of the four
 * constructor dependencies. On each get() it asks all four for a value and passes them to
 * newInstance, which calls the constructor. create() wires the providers into a new factory, while
 * newInstance accepts ready objects without any providers.
 */
package com.t.book.features.credits.presentation;

import com.t.book.core.model.FragmentsHelper;
import com.t.book.core.presentation.CreditsHelper;
import com.t.book.features.credits.domain.repositories.CreditsActivityRepository;
import com.t.book.features.credits.router.CreditsRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditsViewModel_Factory implements Factory<CreditsViewModel> {
  private final Provider<CreditsActivityRepository> mainCommandsProvider;

  private final Provider<CreditsRouter> routerProvider;

  private final Provider<CreditsHelper> creditsHelperProvider;

  private final Provider<FragmentsHelper> fragmentsHelperProvider;

  public CreditsViewModel_Factory(Provider<CreditsActivityRepository> mainCommandsProvider,
      Provider<CreditsRouter> routerProvider, Provider<CreditsHelper> creditsHelperProvider,
      Provider<FragmentsHelper> fragmentsHelperProvider) {
    // Providers are stored without being called, so nothing is resolved until get().
    this.mainCommandsProvider = mainCommandsProvider;
    this.routerProvider = routerProvider;
    this.creditsHelperProvider = creditsHelperProvider;
    this.fragmentsHelperProvider = fragmentsHelperProvider;
  }

  @Override
  public CreditsViewModel get() {
    // Provider calls run in constructor-parameter order, from the repository to the fragments
    // helper, and each call builds a fresh view model that is not cached here.
    return newInstance(mainCommandsProvider.get(), routerProvider.get(), creditsHelperProvider.get(), fragmentsHelperProvider.get());
  }

  public static CreditsViewModel_Factory create(
      Provider<CreditsActivityRepository> mainCommandsProvider,
      Provider<CreditsRouter> routerProvider, Provider<CreditsHelper> creditsHelperProvider,
      Provider<FragmentsHelper> fragmentsHelperProvider) {
    return new CreditsViewModel_Factory(mainCommandsProvider, routerProvider, creditsHelperProvider, fragmentsHelperProvider);
  }

  public static CreditsViewModel newInstance(CreditsActivityRepository mainCommands,
      CreditsRouter router, CreditsHelper creditsHelper, FragmentsHelper fragmentsHelper) {
    // Argument order must match CreditsViewModel's constructor parameters.
    return new CreditsViewModel(mainCommands, router, creditsHelper, fragmentsHelper);
  }
}
