/*
 * Builds CreditsHelperImpl objects for Dagger. get() pulls a Context from the stored provider on
 * each call and passes it to the constructor. create() wraps a provider, and newInstance() builds
 * directly from a ready Context.
 */
package com.t.book.rudolph.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreditsHelperImpl_Factory implements Factory<CreditsHelperImpl> {
  private final Provider<Context> contextProvider;

  public CreditsHelperImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CreditsHelperImpl get() {
    return newInstance(contextProvider.get());
  }

  public static CreditsHelperImpl_Factory create(Provider<Context> contextProvider) {
    return new CreditsHelperImpl_Factory(contextProvider);
  }

  public static CreditsHelperImpl newInstance(Context context) {
    return new CreditsHelperImpl(context);
  }
}
