/*
 * Registers SignInViewModel with Hilt's view-model multibindings. BindsModule puts the instance
 * into a ViewModel map keyed by the class's fully qualified name, and KeyModule adds that
 * identical name to a string set so the set entry matches the map key.
 */
package com.t.book.features.signin.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SignInViewModel_HiltModules {
  private SignInViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.t.book.features.signin.presentation.SignInViewModel")
    public abstract ViewModel binds(SignInViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.t.book.features.signin.presentation.SignInViewModel";
    }
  }
}
