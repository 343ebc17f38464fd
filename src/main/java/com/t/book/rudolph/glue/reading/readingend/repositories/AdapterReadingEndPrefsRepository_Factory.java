/*
 * Produces AdapterReadingEndPrefsRepository objects for Dagger around an EncryptedPrefsDataSource.
 * The constructor and create() only store the data source provider. get() resolves it each time it
 * is called and hands it to newInstance, so each call yields a new repository, and whether those
 * repositories share a data source is up to the provider.
 */
package com.t.book.rudolph.glue.reading.readingend.repositories;

import com.t.book.core.model.prefs.EncryptedPrefsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterReadingEndPrefsRepository_Factory implements Factory<AdapterReadingEndPrefsRepository> {
  private final Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider;

  public AdapterReadingEndPrefsRepository_Factory(
      Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider) {
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
  }

  @Override
  public AdapterReadingEndPrefsRepository get() {
    return newInstance(encryptedPrefsDataSourceProvider.get());
  }

  public static AdapterReadingEndPrefsRepository_Factory create(
      Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider) {
    return new AdapterReadingEndPrefsRepository_Factory(encryptedPrefsDataSourceProvider);
  }

  /**
   * Static entry point that needs a ready data source instead of a provider.
   */
  public static AdapterReadingEndPrefsRepository newInstance(
      EncryptedPrefsDataSource encryptedPrefsDataSource) {
    return new AdapterReadingEndPrefsRepository(encryptedPrefsDataSource);
  }
}
