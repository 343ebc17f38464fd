/*
 * Exposes the key string from KeyModule.provide() as a Factory<String>. One stateless instance is
 * shared through a holder class, which is loaded on the first create() call.
 */
package com.t.book.features.coloring.palettepicker.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PalettePickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PalettePickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide() returns null. provide() returns a string literal, so this check always
    // passes.
    return Preconditions.checkNotNullFromProvides(PalettePickerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PalettePickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PalettePickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
