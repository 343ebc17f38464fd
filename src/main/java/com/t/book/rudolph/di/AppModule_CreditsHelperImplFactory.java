/*
 * Adapts AppModule's creditsHelperImpl method into a Dagger factory for CreditsHelper. get() takes
 * a Context from the provider and calls the module method on the stored module instance. The
 * static helper rejects a null result through Preconditions.checkNotNullFromProvides, which throws
 * NullPointerException.
 */
package com.t.book.rudolph.di;

import android.content.Context;

import com.t.book.core.presentation.CreditsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_CreditsHelperImplFactory implements Factory<CreditsHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_CreditsHelperImplFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CreditsHelper get() {
    return creditsHelperImpl(module, contextProvider.get());
  }

  public static AppModule_CreditsHelperImplFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_CreditsHelperImplFactory(module, contextProvider);
  }

  public static CreditsHelper creditsHelperImpl(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.creditsHelperImpl(context));
  }
}
