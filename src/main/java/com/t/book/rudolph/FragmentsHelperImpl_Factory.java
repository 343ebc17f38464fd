/*
 * Dagger factory that builds FragmentsHelperImpl through its constructor, whose only argument is a
 * CRMAnalytics. The provider is stored at creation and resolved only when get() runs.
 */
package com.t.book.rudolph;

import com.t.book.core.model.analytics.CRMAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class FragmentsHelperImpl_Factory implements Factory<FragmentsHelperImpl> {
  private final Provider<CRMAnalytics> crmAnalyticsProvider;

  public FragmentsHelperImpl_Factory(Provider<CRMAnalytics> crmAnalyticsProvider) {
    this.crmAnalyticsProvider = crmAnalyticsProvider;
  }

  @Override
  public FragmentsHelperImpl get() {
    // Every get() call creates a new FragmentsHelperImpl, and each time it asks the provider for
    // its CRMAnalytics value.
    return newInstance(crmAnalyticsProvider.get());
  }

  public static FragmentsHelperImpl_Factory create(
      Provider<CRMAnalytics> crmAnalyticsProvider) {
    return new FragmentsHelperImpl_Factory(crmAnalyticsProvider);
  }

  public static FragmentsHelperImpl newInstance(CRMAnalytics crmAnalytics) {
    return new FragmentsHelperImpl(crmAnalytics);
  }
}
