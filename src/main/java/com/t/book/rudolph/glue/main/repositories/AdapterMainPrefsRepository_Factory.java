/*
 * Builds AdapterMainPrefsRepository objects for Dagger: get() takes an EncryptedPrefsDataSource
 * from the stored provider and hands it to newInstance, which calls the repository constructor.
 */
package com.t.book.rudolph.glue.main.repositories;

import com.t.book.core.model.prefs.EncryptedPrefsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterMainPrefsRepository_Factory implements Factory<AdapterMainPrefsRepository> {
  private final Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider;

  public AdapterMainPrefsRepository_Factory(
      Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider) {
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
  }

  @Override
  public AdapterMainPrefsRepository get() {
    // Every call asks the provider again and builds a new repository, so whether repositories
    // share one data source depends on how that provider is bound.
    return newInstance(encryptedPrefsDataSourceProvider.get());
  }

  public static AdapterMainPrefsRepository_Factory create(
      Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider) {
    return new AdapterMainPrefsRepository_Factory(encryptedPrefsDataSourceProvider);
  }

  public static AdapterMainPrefsRepository newInstance(
      EncryptedPrefsDataSource encryptedPrefsDataSource) {
    return new AdapterMainPrefsRepository(encryptedPrefsDataSource);
  }
}
