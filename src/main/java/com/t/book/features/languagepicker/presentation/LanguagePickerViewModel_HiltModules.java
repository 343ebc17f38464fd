/*
 * Registers LanguagePickerViewModel with Hilt's view model lookup. KeyModule adds its fully
 * qualified class name to a string set, and BindsModule maps that same name to the view model.
 */
package com.t.book.features.languagepicker.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LanguagePickerViewModel_HiltModules {
  private LanguagePickerViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.t.book.features.languagepicker.presentation.LanguagePickerViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Uses the same string that KeyModule.provide returns as its map key.
     */
    @Binds
    @IntoMap
    @StringKey("com.t.book.features.languagepicker.presentation.LanguagePickerViewModel")
    public abstract ViewModel binds(LanguagePickerViewModel vm);
  }
}
