/*
 * Dagger factory handing out KeyModule's key string through a single lazily created factory
 * instance.
 */
package com.t.book.features.ourproducts.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OurProductsViewModule_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OurProductsViewModule_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides makes a null return from provide fail here instead of reaching the
   * set.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OurProductsViewModule_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OurProductsViewModule_HiltModules_KeyModule_ProvideFactory INSTANCE = new OurProductsViewModule_HiltModules_KeyModule_ProvideFactory();
  }
}
