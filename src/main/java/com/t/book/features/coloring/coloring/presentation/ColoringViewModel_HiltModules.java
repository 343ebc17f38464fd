/*
 * Registers ColoringViewModel with Hilt through two Dagger modules. BindsModule contributes the
 * view model to a map of ViewModel keyed by its fully qualified class name. KeyModule adds that
 * same name to a set of strings. The literal in provide must equal the @StringKey value, because
 * both identify the same view model.
 */
package com.t.book.features.coloring.coloring.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ColoringViewModel_HiltModules {
  private ColoringViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.t.book.features.coloring.coloring.presentation.ColoringViewModel")
    public abstract ViewModel binds(ColoringViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.t.book.features.coloring.coloring.presentation.ColoringViewModel";
    }
  }
}
