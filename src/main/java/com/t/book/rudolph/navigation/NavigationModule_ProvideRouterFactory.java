/*
 * get() takes a Navigator from navigatorProvider and passes it, with the stored module, to the
 * static provideRouter, which calls NavigationModule.provideRouter and throws through Dagger's
 * null check on a null result.
 */
package com.t.book.rudolph.navigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the Router through NavigationModule around the Navigator, which is resolved again on each
 * get() call.
 */
public final class NavigationModule_ProvideRouterFactory implements Factory<Router> {
  private final NavigationModule module;

  private final Provider<Navigator> navigatorProvider;

  public NavigationModule_ProvideRouterFactory(NavigationModule module,
      Provider<Navigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public Router get() {
    return provideRouter(module, navigatorProvider.get());
  }

  public static NavigationModule_ProvideRouterFactory create(NavigationModule module,
      Provider<Navigator> navigatorProvider) {
    return new NavigationModule_ProvideRouterFactory(module, navigatorProvider);
  }

  /**
   * Needs no factory instance; this factory never reuses a Router, so each get() runs the module
   * method again.
   */
  public static Router provideRouter(NavigationModule instance, Navigator navigator) {
    return Preconditions.checkNotNullFromProvides(instance.provideRouter(navigator));
  }
}
