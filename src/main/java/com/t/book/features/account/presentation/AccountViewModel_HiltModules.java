/*
 * Registers AccountViewModel for Hilt's view model lookup. BindsModule adds it to a String-keyed
 * ViewModel map, and KeyModule adds the same class name to a String set.
 */
package com.t.book.features.account.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AccountViewModel_HiltModules {
  private AccountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.t.book.features.account.presentation.AccountViewModel")
    public abstract ViewModel binds(AccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey above so both entries name the same view model.
      return "com.t.book.features.account.presentation.AccountViewModel";
    }
  }
}
