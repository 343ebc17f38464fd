/*
 * Two Hilt modules that register MainViewModel. BindsModule puts it into a map of ViewModels keyed
 * by a string, and KeyModule adds the same string to a set of keys.
 */
package com.t.book.rudolph;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MainViewModel_HiltModules {
  private MainViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.t.book.rudolph.MainViewModel")
    public abstract ViewModel binds(MainViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes one entry to a multibound Set<String>, and that entry is the same name used as
     * the map key above.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.t.book.rudolph.MainViewModel";
    }
  }
}
