/*
 * Exposes the ColoringViewModel key string from KeyModule as a Factory. Both get and the static
 * provide call KeyModule.provide and pass the result through
 * Preconditions.checkNotNullFromProvides, which throws if that method returns null. The create
 * method always returns one shared instance.
 */
package com.t.book.features.coloring.coloring.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ColoringViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ColoringViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ColoringViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialized by the JVM only on first access from create, which gives lazy,
   * thread-safe creation of the single instance without locking.
   */
  private static final class InstanceHolder {
    private static final ColoringViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ColoringViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
