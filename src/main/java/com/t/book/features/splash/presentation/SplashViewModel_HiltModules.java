/*
 * Registers SplashViewModel with Hilt under its fully qualified class name. KeyModule adds that
 * name to a string set, and BindsModule puts the view model into a ViewModel map under the same
 * key, so the two strings must stay identical.
 */
package com.t.book.features.splash.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.t.book.features.splash.presentation.SplashViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.t.book.features.splash.presentation.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel vm);
  }
}
