/*
 * Supplies AdapterReadingPageSelectionPrefsRepository instances through Dagger's Factory
 * interface, each built around an EncryptedPrefsDataSource taken from the stored provider. get()
 * fetches the data source and hands it to newInstance(), which calls the constructor. create() is
 * the static way to wrap a provider.
 */
package com.t.book.rudolph.glue.reading.readingpageselection.repositories;

import com.t.book.core.model.prefs.EncryptedPrefsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterReadingPageSelectionPrefsRepository_Factory implements Factory<AdapterReadingPageSelectionPrefsRepository> {
  private final Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider;

  public AdapterReadingPageSelectionPrefsRepository_Factory(
      Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider) {
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
  }

  @Override
  public AdapterReadingPageSelectionPrefsRepository get() {
    // A new repository is constructed on each call, because this factory caches nothing itself.
    return newInstance(encryptedPrefsDataSourceProvider.get());
  }

  public static AdapterReadingPageSelectionPrefsRepository_Factory create(
      Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider) {
    return new AdapterReadingPageSelectionPrefsRepository_Factory(encryptedPrefsDataSourceProvider);
  }

  public static AdapterReadingPageSelectionPrefsRepository newInstance(
      EncryptedPrefsDataSource encryptedPrefsDataSource) {
    return new AdapterReadingPageSelectionPrefsRepository(encryptedPrefsDataSource);
  }
}
