/*
 * Hands out, through Dagger's Factory interface, the String that
 * ReadingViewModel_HiltModules.KeyModule.provide returns, with get and provide giving the same
 * value.
 */
package com.t.book.features.reading.reading.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReadingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReadingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module throws here instead of reaching the graph.
    return Preconditions.checkNotNullFromProvides(ReadingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReadingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReadingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
