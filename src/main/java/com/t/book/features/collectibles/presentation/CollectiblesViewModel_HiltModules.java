/*
 * Registers CollectiblesViewModel with Hilt under its fully qualified class name: BindsModule puts
 * the view model into a string-keyed ViewModel map in the ViewModelComponent, and KeyModule adds
 * the same name to a string set in the ActivityRetainedComponent.
 */
package com.t.book.features.collectibles.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CollectiblesViewModel_HiltModules {
  private CollectiblesViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to the string returned by KeyModule.provide so that the set
     * entry and the map entry refer to the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.t.book.features.collectibles.presentation.CollectiblesViewModel")
    public abstract ViewModel binds(CollectiblesViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.t.book.features.collectibles.presentation.CollectiblesViewModel";
    }
  }
}
