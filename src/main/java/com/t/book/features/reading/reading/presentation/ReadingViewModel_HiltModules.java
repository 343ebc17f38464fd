/*
 * Registers ReadingViewModel with Hilt's ViewModel support. BindsModule puts it into a map of
 * ViewModel bindings keyed by its fully qualified class name, and KeyModule adds that same name to
 * a set of strings, so a key from the set finds its map entry.
 */
package com.t.book.features.reading.reading.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReadingViewModel_HiltModules {
  private ReadingViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.t.book.features.reading.reading.presentation.ReadingViewModel")
    public abstract ViewModel binds(ReadingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.t.book.features.reading.reading.presentation.ReadingViewModel";
    }
  }
}
