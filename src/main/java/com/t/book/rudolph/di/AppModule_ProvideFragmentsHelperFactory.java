/*
 * Creates FragmentsHelper instances for Dagger by passing a CRMAnalytics, taken from the provider
 * on each get() call, to AppModule's provideFragmentsHelper. The helper it returns is one of the
 * dependencies the auth network repository factory consumes.
 */
package com.t.book.rudolph.di;

import com.t.book.core.model.FragmentsHelper;
import com.t.book.core.model.analytics.CRMAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFragmentsHelperFactory implements Factory<FragmentsHelper> {
  private final AppModule module;

  private final Provider<CRMAnalytics> crmAnalyticsProvider;

  public AppModule_ProvideFragmentsHelperFactory(AppModule module,
      Provider<CRMAnalytics> crmAnalyticsProvider) {
    this.module = module;
    this.crmAnalyticsProvider = crmAnalyticsProvider;
  }

  @Override
  public FragmentsHelper get() {
    return provideFragmentsHelper(module, crmAnalyticsProvider.get());
  }

  public static AppModule_ProvideFragmentsHelperFactory create(AppModule module,
      Provider<CRMAnalytics> crmAnalyticsProvider) {
    return new AppModule_ProvideFragmentsHelperFactory(module, crmAnalyticsProvider);
  }

  public static FragmentsHelper provideFragmentsHelper(AppModule instance,
      CRMAnalytics crmAnalytics) {
    // A null FragmentsHelper from the module causes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentsHelper(crmAnalytics));
  }
}
