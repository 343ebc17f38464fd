/*
 * Produces AdapterProgressPrefsRepository objects for Dagger by resolving an
 * EncryptedPrefsDataSource from the stored provider and passing it to the repository constructor.
 * The data source is fetched on every get() call rather than when the factory is created. Each
 * call returns a new repository, so whether repositories share one data source depends on what the
 * provider returns.
 */
package com.t.book.rudolph.glue.progress.repositories;

import com.t.book.core.model.prefs.EncryptedPrefsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterProgressPrefsRepository_Factory implements Factory<AdapterProgressPrefsRepository> {
  private final Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider;

  public AdapterProgressPrefsRepository_Factory(
      Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider) {
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
  }

  @Override
  public AdapterProgressPrefsRepository get() {
    return newInstance(encryptedPrefsDataSourceProvider.get());
  }

  public static AdapterProgressPrefsRepository_Factory create(
      Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider) {
    return new AdapterProgressPrefsRepository_Factory(encryptedPrefsDataSourceProvider);
  }

  /**
   * Takes the data source directly, for callers that already hold one.
   */
  public static AdapterProgressPrefsRepository newInstance(
      EncryptedPrefsDataSource encryptedPrefsDataSource) {
    return new AdapterProgressPrefsRepository(encryptedPrefsDataSource);
  }
}
