/*
 * Produces the EncryptedPrefsDataSource by combining an EncryptedPrefs with a CRMAnalytics through
 * AppModule's provideEncryptedPrefsRepository. Across these factories, SharedPreferences feeds
 * EncryptedPrefs, which joins CRMAnalytics to feed this data source. The book manager,
 * subscription manager and auth repository factories then consume it.
 */
package com.t.book.rudolph.di;

import com.t.book.core.model.analytics.CRMAnalytics;
import com.t.book.core.model.prefs.EncryptedPrefs;
import com.t.book.core.model.prefs.EncryptedPrefsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideEncryptedPrefsRepositoryFactory implements Factory<EncryptedPrefsDataSource> {
  private final AppModule module;

  private final Provider<EncryptedPrefs> encryptedPrefsProvider;

  private final Provider<CRMAnalytics> crmAnalyticsProvider;

  public AppModule_ProvideEncryptedPrefsRepositoryFactory(AppModule module,
      Provider<EncryptedPrefs> encryptedPrefsProvider,
      Provider<CRMAnalytics> crmAnalyticsProvider) {
    this.module = module;
    this.encryptedPrefsProvider = encryptedPrefsProvider;
    this.crmAnalyticsProvider = crmAnalyticsProvider;
  }

  @Override
  public EncryptedPrefsDataSource get() {
    // Resolves the prefs provider before the analytics provider, matching the module method's
    // parameter order.
    return provideEncryptedPrefsRepository(module, encryptedPrefsProvider.get(), crmAnalyticsProvider.get());
  }

  public static AppModule_ProvideEncryptedPrefsRepositoryFactory create(AppModule module,
      Provider<EncryptedPrefs> encryptedPrefsProvider,
      Provider<CRMAnalytics> crmAnalyticsProvider) {
    return new AppModule_ProvideEncryptedPrefsRepositoryFactory(module, encryptedPrefsProvider, crmAnalyticsProvider);
  }

  public static EncryptedPrefsDataSource provideEncryptedPrefsRepository(AppModule instance,
      EncryptedPrefs encryptedPrefs, CRMAnalytics crmAnalytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideEncryptedPrefsRepository(encryptedPrefs, crmAnalytics));
  }
}
