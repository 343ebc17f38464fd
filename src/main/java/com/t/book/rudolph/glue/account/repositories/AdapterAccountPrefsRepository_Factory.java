/*
 * Supplies AdapterAccountPrefsRepository objects to Dagger by reading an EncryptedPrefsDataSource
 * from the held provider on each get() and handing it to the constructor through newInstance.
 */
package com.t.book.rudolph.glue.account.repositories;

import com.t.book.core.model.prefs.EncryptedPrefsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterAccountPrefsRepository_Factory implements Factory<AdapterAccountPrefsRepository> {
  private final Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider;

  public AdapterAccountPrefsRepository_Factory(
      Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider) {
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
  }

  @Override
  public AdapterAccountPrefsRepository get() {
    return newInstance(encryptedPrefsDataSourceProvider.get());
  }

  public static AdapterAccountPrefsRepository_Factory create(
      Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider) {
    return new AdapterAccountPrefsRepository_Factory(encryptedPrefsDataSourceProvider);
  }

  /**
   * Static entry point for callers that already hold a data source; it skips the provider and
   * builds one repository directly.
   */
  public static AdapterAccountPrefsRepository newInstance(
      EncryptedPrefsDataSource encryptedPrefsDataSource) {
    return new AdapterAccountPrefsRepository(encryptedPrefsDataSource);
  }
}
