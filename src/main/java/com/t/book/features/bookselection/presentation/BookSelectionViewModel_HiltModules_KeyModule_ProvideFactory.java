/*
 * Wraps KeyModule.provide as a Dagger factory for the view model's key string. create always
 * returns one shared instance, held by a nested holder class that the JVM initializes on first
 * use. provide checks that the module's result is non-null and throws NullPointerException
 * otherwise.
 */
package com.t.book.features.bookselection.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BookSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BookSelectionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BookSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
