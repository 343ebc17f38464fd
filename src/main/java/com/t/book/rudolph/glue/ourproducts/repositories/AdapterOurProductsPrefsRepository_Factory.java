/*
 * Builds AdapterOurProductsPrefsRepository objects for Dagger: the factory keeps a provider of
 * EncryptedPrefsDataSource, and get() resolves it and forwards the result to newInstance, which
 * calls the repository constructor.
 */
package com.t.book.rudolph.glue.ourproducts.repositories;

import com.t.book.core.model.prefs.EncryptedPrefsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterOurProductsPrefsRepository_Factory implements Factory<AdapterOurProductsPrefsRepository> {
  /**
   * Kept as a provider so the data source is looked up when a repository is requested, not when
   * the factory is built.
   */
  private final Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider;

  public AdapterOurProductsPrefsRepository_Factory(
      Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider) {
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
  }

  @Override
  public AdapterOurProductsPrefsRepository get() {
    return newInstance(encryptedPrefsDataSourceProvider.get());
  }

  public static AdapterOurProductsPrefsRepository_Factory create(
      Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider) {
    return new AdapterOurProductsPrefsRepository_Factory(encryptedPrefsDataSourceProvider);
  }

  public static AdapterOurProductsPrefsRepository newInstance(
      EncryptedPrefsDataSource encryptedPrefsDataSource) {
    return new AdapterOurProductsPrefsRepository(encryptedPrefsDataSource);
  }
}
