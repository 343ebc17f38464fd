/*
 * Registers PickModeViewModel with Hilt under its fully qualified class name. KeyModule adds the
 * name to a set of keys and BindsModule maps the same name to the view model, so the two strings
 * must stay identical for lookup to succeed.
 */
package com.t.book.features.pickmode.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PickModeViewModel_HiltModules {
  private PickModeViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.t.book.features.pickmode.presentation.PickModeViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.t.book.features.pickmode.presentation.PickModeViewModel")
    public abstract ViewModel binds(PickModeViewModel vm);
  }
}
