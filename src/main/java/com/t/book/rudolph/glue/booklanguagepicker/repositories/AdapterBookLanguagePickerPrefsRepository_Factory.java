/*
 * Supplies AdapterBookLanguagePickerPrefsRepository objects: the factory keeps an
 * EncryptedPrefsDataSource provider, get() asks it for a data source and newInstance passes that
 * to the repository constructor.
 */
package com.t.book.rudolph.glue.booklanguagepicker.repositories;

import com.t.book.core.model.prefs.EncryptedPrefsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterBookLanguagePickerPrefsRepository_Factory implements Factory<AdapterBookLanguagePickerPrefsRepository> {
  private final Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider;

  public AdapterBookLanguagePickerPrefsRepository_Factory(
      Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider) {
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
  }

  /**
   * No caching here: two get() calls give two distinct repositories, even if the provider returns
   * the same data source.
   */
  @Override
  public AdapterBookLanguagePickerPrefsRepository get() {
    return newInstance(encryptedPrefsDataSourceProvider.get());
  }

  public static AdapterBookLanguagePickerPrefsRepository_Factory create(
      Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider) {
    return new AdapterBookLanguagePickerPrefsRepository_Factory(encryptedPrefsDataSourceProvider);
  }

  /**
   * Lets code that already has a data source build a repository without going through a provider.
   */
  public static AdapterBookLanguagePickerPrefsRepository newInstance(
      EncryptedPrefsDataSource encryptedPrefsDataSource) {
    return new AdapterBookLanguagePickerPrefsRepository(encryptedPrefsDataSource);
  }
}
