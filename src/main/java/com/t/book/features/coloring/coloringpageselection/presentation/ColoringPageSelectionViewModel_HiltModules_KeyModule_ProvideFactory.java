/*
 * Wraps the ColoringPageSelectionViewModel key string from KeyModule in a Factory. Both get and
 * provide defer to KeyModule.provide, and Preconditions.checkNotNullFromProvides throws instead of
 * letting a null enter the string set. Since the factory has no fields, create can hand out one
 * shared instance.
 */
package com.t.book.features.coloring.coloringpageselection.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ColoringPageSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ColoringPageSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ColoringPageSelectionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder idiom defers building INSTANCE until create is first called, and the JVM's class
   * initialization makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final ColoringPageSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ColoringPageSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
