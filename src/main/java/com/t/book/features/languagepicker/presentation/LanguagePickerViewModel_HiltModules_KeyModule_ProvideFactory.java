/*
 * Supplies, as a Dagger Factory of String, the value of
 * LanguagePickerViewModel_HiltModules.KeyModule.provide; create returns one shared instance from a
 * nested holder.
 */
package com.t.book.features.languagepicker.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LanguagePickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LanguagePickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from provide is turned into an exception here.
    return Preconditions.checkNotNullFromProvides(LanguagePickerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LanguagePickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LanguagePickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
