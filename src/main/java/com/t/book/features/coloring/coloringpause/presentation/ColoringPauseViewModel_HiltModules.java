/*
 * Registers ColoringPauseViewModel with Hilt through two Dagger modules. BindsModule maps the view
 * model's fully qualified class name to the ViewModel binding. KeyModule adds the same name to a
 * set of strings. The two literals must stay identical, so they still refer to the one view model.
 */
package com.t.book.features.coloring.coloringpause.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ColoringPauseViewModel_HiltModules {
  private ColoringPauseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.t.book.features.coloring.coloringpause.presentation.ColoringPauseViewModel")
    public abstract ViewModel binds(ColoringPauseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.t.book.features.coloring.coloringpause.presentation.ColoringPauseViewModel";
    }
  }
}
