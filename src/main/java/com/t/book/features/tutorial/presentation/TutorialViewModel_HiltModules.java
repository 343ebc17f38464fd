/*
 * Registers TutorialViewModel with Dagger through two modules: BindsModule binds it into a
 * ViewModel map under its class name, and KeyModule contributes that name to a string set.
 */
package com.t.book.features.tutorial.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TutorialViewModel_HiltModules {
  private TutorialViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.t.book.features.tutorial.presentation.TutorialViewModel")
    public abstract ViewModel binds(TutorialViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to match the StringKey on binds, so the set and the map refer to the same entry.
      return "com.t.book.features.tutorial.presentation.TutorialViewModel";
    }
  }
}
