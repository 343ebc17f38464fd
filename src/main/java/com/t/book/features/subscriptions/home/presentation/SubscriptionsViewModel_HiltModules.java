/*
 * Registers SubscriptionsViewModel with Hilt's view model lookup in two halves. BindsModule puts
 * the view model into a map under its fully qualified class name. KeyModule adds that same name to
 * a set of keys.
 */
package com.t.book.features.subscriptions.home.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SubscriptionsViewModel_HiltModules {
  private SubscriptionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @org.jetbrains.annotations.NotNull
    @Binds
    @IntoMap
    @StringKey("com.t.book.features.subscriptions.home.presentation.SubscriptionsViewModel")
    public abstract ViewModel binds(SubscriptionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @org.jetbrains.annotations.NotNull
    public static String provide() {
      // This value must equal the @StringKey in BindsModule, or the key set and the map entry
      // would disagree.
      return "com.t.book.features.subscriptions.home.presentation.SubscriptionsViewModel";
    }
  }
}
