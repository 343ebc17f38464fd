/*
 * Registers ProgressViewModel with Dagger multibindings. BindsModule puts it into a ViewModel map
 * and KeyModule adds its key to a string set, both under the same fully qualified class name.
 * Renaming or moving the class therefore means changing both strings.
 */
package com.t.book.features.progress.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProgressViewModel_HiltModules {
  private ProgressViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.t.book.features.progress.presentation.ProgressViewModel")
    public abstract ViewModel binds(ProgressViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.t.book.features.progress.presentation.ProgressViewModel";
    }
  }
}
