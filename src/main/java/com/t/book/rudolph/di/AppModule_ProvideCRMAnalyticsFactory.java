/*
 * Exposes AppModule's provideCRMAnalytics as a Dagger factory. Each get() pulls a Context from the
 * provider and passes it to the module method on the stored module, and checkNotNullFromProvides
 * rejects a null result with NullPointerException.
 */
package com.t.book.rudolph.di;

import android.content.Context;

import com.t.book.core.model.analytics.CRMAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCRMAnalyticsFactory implements Factory<CRMAnalytics> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideCRMAnalyticsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CRMAnalytics get() {
    return provideCRMAnalytics(module, contextProvider.get());
  }

  public static AppModule_ProvideCRMAnalyticsFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideCRMAnalyticsFactory(module, contextProvider);
  }

  /**
   * Static, so callers that already hold a module and a Context can obtain the CRMAnalytics
   * without building a factory.
   */
  public static CRMAnalytics provideCRMAnalytics(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideCRMAnalytics(context));
  }
}
