/*
 * Returns CreditsViewModel's key string as a Factory<String>. All callers of create() share one
 * stateless instance, built on first use through a holder class.
 */
package com.t.book.features.credits.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreditsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreditsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check cannot fail here, because provide() returns a string literal.
    return Preconditions.checkNotNullFromProvides(CreditsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CreditsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreditsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
