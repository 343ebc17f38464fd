/*
 * Supplies AdapterBookSelectionPrefsRepository objects: the factory holds an
 * EncryptedPrefsDataSource provider, and each get() resolves it and builds a new repository
 * through newInstance.
 */
package com.t.book.rudolph.glue.bookselection.repositories;

import com.t.book.core.model.prefs.EncryptedPrefsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterBookSelectionPrefsRepository_Factory implements Factory<AdapterBookSelectionPrefsRepository> {
  /**
   * Stored unresolved; the data source is requested only when get() runs.
   */
  private final Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider;

  public AdapterBookSelectionPrefsRepository_Factory(
      Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider) {
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
  }

  @Override
  public AdapterBookSelectionPrefsRepository get() {
    return newInstance(encryptedPrefsDataSourceProvider.get());
  }

  /**
   * Unlike the dependency-free factories, this returns a new factory for each call because it must
   * carry the given provider.
   */
  public static AdapterBookSelectionPrefsRepository_Factory create(
      Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider) {
    return new AdapterBookSelectionPrefsRepository_Factory(encryptedPrefsDataSourceProvider);
  }

  public static AdapterBookSelectionPrefsRepository newInstance(
      EncryptedPrefsDataSource encryptedPrefsDataSource) {
    return new AdapterBookSelectionPrefsRepository(encryptedPrefsDataSource);
  }
}
