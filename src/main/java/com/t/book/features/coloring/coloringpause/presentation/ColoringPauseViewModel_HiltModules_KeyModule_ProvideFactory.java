/*
 * Provides the ColoringPauseViewModel key string from KeyModule as a Factory. Calls to get go to
 * provide, which fetches the KeyModule value and passes it through
 * Preconditions.checkNotNullFromProvides so that a null return throws. The create method returns
 * the same shared instance on every call.
 */
package com.t.book.features.coloring.coloringpause.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ColoringPauseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ColoringPauseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ColoringPauseViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loading this nested class only on first use of create gives lazy, thread-safe creation of
   * INSTANCE.
   */
  private static final class InstanceHolder {
    private static final ColoringPauseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ColoringPauseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
