/*
 * Supplies RudolphBookManager objects to Dagger, each built from an EncryptedPrefsDataSource.
 */
package com.t.book.rudolph.data;

import com.t.book.core.model.prefs.EncryptedPrefsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RudolphBookManager_Factory implements Factory<RudolphBookManager> {
  private final Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider;

  public RudolphBookManager_Factory(
      Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider) {
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
  }

  /**
   * Resolves the data source only when an instance is requested and keeps no reference to the
   * managers it returns, so each call constructs a new one.
   */
  @Override
  public RudolphBookManager get() {
    return newInstance(encryptedPrefsDataSourceProvider.get());
  }

  public static RudolphBookManager_Factory create(
      Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider) {
    return new RudolphBookManager_Factory(encryptedPrefsDataSourceProvider);
  }

  public static RudolphBookManager newInstance(
      EncryptedPrefsDataSource encryptedPrefsDataSource) {
    return new RudolphBookManager(encryptedPrefsDataSource);
  }
}
