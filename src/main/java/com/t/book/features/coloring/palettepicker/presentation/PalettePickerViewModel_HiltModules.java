/*
 * Registers PalettePickerViewModel in two multibindings keyed by its fully qualified class name.
 * BindsModule puts the view model into a String-to-ViewModel map, and KeyModule adds the same name
 * to a set of strings. Both private constructors block instantiation, since the modules are used
 * only through their annotations.
 */
package com.t.book.features.coloring.palettepicker.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PalettePickerViewModel_HiltModules {
  private PalettePickerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.t.book.features.coloring.palettepicker.presentation.PalettePickerViewModel")
    public abstract ViewModel binds(PalettePickerViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds(), so that this set entry names the map
      // entry holding this view model.
      return "com.t.book.features.coloring.palettepicker.presentation.PalettePickerViewModel";
    }
  }
}
