/*
 * Dagger factory for the KeyModule string. get() and the static provide() both return
 * KeyModule.provide() after a non-null check. create() returns one shared factory instance.
 */
package com.t.book.features.reading.readingpause.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReadingPauseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReadingPauseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReadingPauseViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The instance is built on first access to INSTANCE, and class initialization makes that
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final ReadingPauseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReadingPauseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
