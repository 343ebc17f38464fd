/*
 * Registers ReadingPageSelectionViewModel with Hilt's ViewModel support. BindsModule adds it to
 * the ViewModel map keyed by its fully qualified class name, and KeyModule contributes the
 * identical name to a string set; the two literals have to match for the key to find the binding.
 */
package com.t.book.features.reading.readingpageselection.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReadingPageSelectionViewModel_HiltModules {
  private ReadingPageSelectionViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.t.book.features.reading.readingpageselection.presentation.ReadingPageSelectionViewModel")
    public abstract ViewModel binds(ReadingPageSelectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.t.book.features.reading.readingpageselection.presentation.ReadingPageSelectionViewModel";
    }
  }
}
