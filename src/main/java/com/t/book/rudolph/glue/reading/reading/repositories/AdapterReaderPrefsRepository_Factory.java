/*
 * Supplies AdapterReaderPrefsRepository objects to Dagger, each wrapping an
 * EncryptedPrefsDataSource obtained from the stored provider. get() queries the provider at call
 * time and passes the result to newInstance, so a new repository is built on every call.
 */
package com.t.book.rudolph.glue.reading.reading.repositories;

import com.t.book.core.model.prefs.EncryptedPrefsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterReaderPrefsRepository_Factory implements Factory<AdapterReaderPrefsRepository> {
  private final Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider;

  public AdapterReaderPrefsRepository_Factory(
      Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider) {
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
  }

  @Override
  public AdapterReaderPrefsRepository get() {
    return newInstance(encryptedPrefsDataSourceProvider.get());
  }

  /**
   * Wraps the provider without resolving it, so creating the factory never builds a data source.
   */
  public static AdapterReaderPrefsRepository_Factory create(
      Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider) {
    return new AdapterReaderPrefsRepository_Factory(encryptedPrefsDataSourceProvider);
  }

  public static AdapterReaderPrefsRepository newInstance(
      EncryptedPrefsDataSource encryptedPrefsDataSource) {
    return new AdapterReaderPrefsRepository(encryptedPrefsDataSource);
  }
}
