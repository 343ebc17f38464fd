/*
 * Registers TimeViewModel with Dagger: BindsModule puts it into a map of ViewModel keyed by its
 * class name, and KeyModule adds the same name to a set of strings.
 */
package com.t.book.features.time.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TimeViewModel_HiltModules {
  private TimeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.t.book.features.time.presentation.TimeViewModel")
    public abstract ViewModel binds(TimeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay equal to the StringKey on binds, so that the set entry names the map entry.
      return "com.t.book.features.time.presentation.TimeViewModel";
    }
  }
}
