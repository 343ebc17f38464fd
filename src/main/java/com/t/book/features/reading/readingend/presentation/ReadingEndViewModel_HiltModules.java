/*
 * Registers ReadingEndViewModel with Hilt: BindsModule binds it into the ViewModel map under its
 * fully qualified class name, and KeyModule contributes that same name to a string set, so the key
 * and the map entry match.
 */
package com.t.book.features.reading.readingend.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReadingEndViewModel_HiltModules {
  private ReadingEndViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.t.book.features.reading.readingend.presentation.ReadingEndViewModel")
    public abstract ViewModel binds(ReadingEndViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.t.book.features.reading.readingend.presentation.ReadingEndViewModel";
    }
  }
}
