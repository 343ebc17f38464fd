/*
 * Two Dagger modules register MainViewModel: KeyModule contributes a string to a set, and
 * BindsModule puts the MainViewModel instance into a ViewModel map under a string key.
 */
package com.t.book.features.main.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MainViewModel_HiltModules {
  /**
   * Private, so the class only groups the two nested modules and is never instantiated.
   */
  private MainViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * This key must equal the StringKey in BindsModule: both are MainViewModel's fully qualified class name.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.t.book.features.main.presentation.MainViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.t.book.features.main.presentation.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }
}
