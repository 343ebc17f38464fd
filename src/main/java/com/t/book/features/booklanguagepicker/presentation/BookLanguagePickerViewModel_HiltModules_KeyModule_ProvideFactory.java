/*
 * Wraps KeyModule.provide() as a dagger Factory<String>.
 */
package com.t.book.features.booklanguagepicker.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookLanguagePickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BookLanguagePickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if provide() returns null.
    return Preconditions.checkNotNullFromProvides(BookLanguagePickerViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates the single stateless instance the first time create() runs.
   */
  private static final class InstanceHolder {
    private static final BookLanguagePickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookLanguagePickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
