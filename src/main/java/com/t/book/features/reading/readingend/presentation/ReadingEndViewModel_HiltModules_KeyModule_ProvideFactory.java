/*
 * Exposes the ReadingEndViewModel key string from KeyModule.provide() as a Dagger Factory.
 * create() hands out one shared instance kept in a holder class, and each get() re-reads the
 * string and checks it is non-null.
 */
package com.t.book.features.reading.readingend.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReadingEndViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReadingEndViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReadingEndViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM creates INSTANCE on first use of create(), thread-safely and without
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final ReadingEndViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReadingEndViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
