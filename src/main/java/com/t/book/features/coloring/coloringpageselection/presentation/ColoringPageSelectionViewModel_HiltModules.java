/*
 * Registers ColoringPageSelectionViewModel with Hilt through two Dagger modules. BindsModule
 * places the view model into a ViewModel map under its fully qualified class name. KeyModule
 * contributes the same name to a set of strings. Renaming or moving the class means updating both
 * literals together, since the set entry and the map key must match.
 */
package com.t.book.features.coloring.coloringpageselection.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ColoringPageSelectionViewModel_HiltModules {
  private ColoringPageSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.t.book.features.coloring.coloringpageselection.presentation.ColoringPageSelectionViewModel")
    public abstract ViewModel binds(ColoringPageSelectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.t.book.features.coloring.coloringpageselection.presentation.ColoringPageSelectionViewModel";
    }
  }
}
