/*
 * Supplies KeyModule's view model key string as a Factory; create always returns one shared
 * instance, which the nested holder class builds on first use.
 */
package com.t.book.features.collectibles.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CollectiblesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CollectiblesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if KeyModule.provide ever returns null.
    return Preconditions.checkNotNullFromProvides(CollectiblesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CollectiblesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CollectiblesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
