/*
 * Creates AdapterSplashPrefsRepository objects, each given the EncryptedPrefsDataSource returned
 * by prefsRepositoryProvider when get() runs. newInstance() is the plain constructor call, and
 * create() wraps a provider in a new factory.
 */
package com.t.book.rudolph.glue.splash.repositories;

import com.t.book.core.model.prefs.EncryptedPrefsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterSplashPrefsRepository_Factory implements Factory<AdapterSplashPrefsRepository> {
  /**
   * Typed as a provider of EncryptedPrefsDataSource, and its value becomes the repository's only
   * constructor argument.
   */
  private final Provider<EncryptedPrefsDataSource> prefsRepositoryProvider;

  public AdapterSplashPrefsRepository_Factory(
      Provider<EncryptedPrefsDataSource> prefsRepositoryProvider) {
    this.prefsRepositoryProvider = prefsRepositoryProvider;
  }

  @Override
  public AdapterSplashPrefsRepository get() {
    return newInstance(prefsRepositoryProvider.get());
  }

  public static AdapterSplashPrefsRepository_Factory create(
      Provider<EncryptedPrefsDataSource> prefsRepositoryProvider) {
    return new AdapterSplashPrefsRepository_Factory(prefsRepositoryProvider);
  }

  public static AdapterSplashPrefsRepository newInstance(
      EncryptedPrefsDataSource prefsRepository) {
    return new AdapterSplashPrefsRepository(prefsRepository);
  }
}
