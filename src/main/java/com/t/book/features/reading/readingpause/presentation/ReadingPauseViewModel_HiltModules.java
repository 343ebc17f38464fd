/*
 * Registers ReadingPauseViewModel with Hilt's view-model multibindings. BindsModule adds the
 * instance to a map of ViewModel keyed by its fully qualified class name. KeyModule adds that same
 * name to a string set. Both strings are identical, so the set entry matches the map key.
 */
package com.t.book.features.reading.readingpause.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReadingPauseViewModel_HiltModules {
  private ReadingPauseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.t.book.features.reading.readingpause.presentation.ReadingPauseViewModel")
    public abstract ViewModel binds(ReadingPauseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.t.book.features.reading.readingpause.presentation.ReadingPauseViewModel";
    }
  }
}
