/*
 * Wraps AppModule's provideLanguageManager, which takes no arguments, so the factory holds only
 * the module and needs no providers. Each get() calls the module method and throws
 * NullPointerException if it returns null.
 */
package com.t.book.rudolph.di;

import com.t.book.core.presentation.localization.LanguageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideLanguageManagerFactory implements Factory<LanguageManager> {
  private final AppModule module;

  public AppModule_ProvideLanguageManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LanguageManager get() {
    return provideLanguageManager(module);
  }

  public static AppModule_ProvideLanguageManagerFactory create(AppModule module) {
    return new AppModule_ProvideLanguageManagerFactory(module);
  }

  public static LanguageManager provideLanguageManager(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLanguageManager());
  }
}
