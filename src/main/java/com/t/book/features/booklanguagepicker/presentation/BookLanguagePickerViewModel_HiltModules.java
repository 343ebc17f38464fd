/*
 * Makes BookLanguagePickerViewModel available to Hilt's view model lookup. BindsModule puts it in
 * a String-keyed ViewModel map, and KeyModule puts the same class name in a String set.
 */
package com.t.book.features.booklanguagepicker.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BookLanguagePickerViewModel_HiltModules {
  private BookLanguagePickerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.t.book.features.booklanguagepicker.presentation.BookLanguagePickerViewModel")
    public abstract ViewModel binds(BookLanguagePickerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to match the @StringKey above exactly, character for character.
      return "com.t.book.features.booklanguagepicker.presentation.BookLanguagePickerViewModel";
    }
  }
}
