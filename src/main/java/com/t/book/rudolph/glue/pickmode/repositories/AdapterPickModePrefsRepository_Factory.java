/*
 * Builds AdapterPickModePrefsRepository objects for Dagger from an EncryptedPrefsDataSource
 * provider stored by create() or the constructor; get() resolves that provider and passes the
 * result to newInstance.
 */
package com.t.book.rudolph.glue.pickmode.repositories;

import com.t.book.core.model.prefs.EncryptedPrefsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterPickModePrefsRepository_Factory implements Factory<AdapterPickModePrefsRepository> {
  private final Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider;

  public AdapterPickModePrefsRepository_Factory(
      Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider) {
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
  }

  @Override
  public AdapterPickModePrefsRepository get() {
    // Nothing is cached here: every call resolves the provider and constructs a new repository, so
    // any sharing of the data source comes from the provider's own binding.
    return newInstance(encryptedPrefsDataSourceProvider.get());
  }

  public static AdapterPickModePrefsRepository_Factory create(
      Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider) {
    return new AdapterPickModePrefsRepository_Factory(encryptedPrefsDataSourceProvider);
  }

  public static AdapterPickModePrefsRepository newInstance(
      EncryptedPrefsDataSource encryptedPrefsDataSource) {
    return new AdapterPickModePrefsRepository(encryptedPrefsDataSource);
  }
}
