/*
 * Hands out, through Dagger's Factory interface, the String that
 * TimeViewModel_HiltModules.KeyModule.provide returns; create always returns one shared factory.
 */
package com.t.book.features.time.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TimeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TimeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TimeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder builds that shared factory only when create first touches it.
   */
  private static final class InstanceHolder {
    private static final TimeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TimeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
