/*
 * Provides AdapterReadingPausePrefsRepository instances whose single dependency, an
 * EncryptedPrefsDataSource, is fetched from the held provider on each get(). create() wraps a
 * provider, and newInstance() runs the constructor that get() relies on.
 */
package com.t.book.rudolph.glue.reading.readingpause.repositorties;

import com.t.book.core.model.prefs.EncryptedPrefsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterReadingPausePrefsRepository_Factory implements Factory<AdapterReadingPausePrefsRepository> {
  /**
   * Final and set once in the constructor, so each factory stays bound to one data-source provider
   * for its lifetime.
   */
  private final Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider;

  public AdapterReadingPausePrefsRepository_Factory(
      Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider) {
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
  }

  @Override
  public AdapterReadingPausePrefsRepository get() {
    return newInstance(encryptedPrefsDataSourceProvider.get());
  }

  public static AdapterReadingPausePrefsRepository_Factory create(
      Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider) {
    return new AdapterReadingPausePrefsRepository_Factory(encryptedPrefsDataSourceProvider);
  }

  public static AdapterReadingPausePrefsRepository newInstance(
      EncryptedPrefsDataSource encryptedPrefsDataSource) {
    return new AdapterReadingPausePrefsRepository(encryptedPrefsDataSource);
  }
}
