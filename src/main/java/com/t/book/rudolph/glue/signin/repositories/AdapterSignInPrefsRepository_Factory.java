/*
 * Builds AdapterSignInPrefsRepository objects around an EncryptedPrefsDataSource drawn from the
 * provider on each get(). create() wraps a provider, and newInstance() does the bare construction.
 */
package com.t.book.rudolph.glue.signin.repositories;

import com.t.book.core.model.prefs.EncryptedPrefsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterSignInPrefsRepository_Factory implements Factory<AdapterSignInPrefsRepository> {
  private final Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider;

  public AdapterSignInPrefsRepository_Factory(
      Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider) {
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
  }

  @Override
  public AdapterSignInPrefsRepository get() {
    return newInstance(encryptedPrefsDataSourceProvider.get());
  }

  public static AdapterSignInPrefsRepository_Factory create(
      Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider) {
    return new AdapterSignInPrefsRepository_Factory(encryptedPrefsDataSourceProvider);
  }

  /**
   * Usable without a provider when the caller already holds the data source, and get() also ends
   * here.
   */
  public static AdapterSignInPrefsRepository newInstance(
      EncryptedPrefsDataSource encryptedPrefsDataSource) {
    return new AdapterSignInPrefsRepository(encryptedPrefsDataSource);
  }
}
