/*
 * Registers SubscriptionsDetailViewModel with Hilt's view model lookup in two halves. BindsModule
 * adds the view model to a map keyed by its fully qualified class name. KeyModule contributes that
 * same name to a set of keys.
 */
package com.t.book.features.subscriptions.detail.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SubscriptionsDetailViewModel_HiltModules {
  private SubscriptionsDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @org.jetbrains.annotations.NotNull
    @Binds
    @IntoMap
    @StringKey("com.t.book.features.subscriptions.detail.presentation.SubscriptionsDetailViewModel")
    public abstract ViewModel binds(SubscriptionsDetailViewModel vm);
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
      // would no longer match.
      return "com.t.book.features.subscriptions.detail.presentation.SubscriptionsDetailViewModel";
    }
  }
}
