/*
 * Registers CreditsViewModel under its fully qualified class name. BindsModule adds the view model
 * to a String-to-ViewModel map, and KeyModule adds the same name to a set of strings.
 */
package com.t.book.features.credits.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreditsViewModel_HiltModules {
  private CreditsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.t.book.features.credits.presentation.CreditsViewModel")
    public abstract ViewModel binds(CreditsViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on binds() above, or the set entry would not match the map entry
      // for this view model.
      return "com.t.book.features.credits.presentation.CreditsViewModel";
    }
  }
}
