/*
 * Dagger factory for the NetworkUtils binding. It builds the value by passing the Android Context
 * and the encrypted prefs source to the module's provideNetworkUtils method.
 */
package com.t.book.core.model.network;

import android.content.Context;
import com.t.book.core.model.network.utils.NetworkUtils;
import com.t.book.core.model.prefs.EncryptedPrefsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies NetworkUtils from NetworkModule; its dependencies are resolved on each get() call.
 */
public final class NetworkModule_ProvideNetworkUtilsFactory implements Factory<NetworkUtils> {
  private final NetworkModule module;

  /**
   * Source of the Android Context handed to the module.
   */
  private final Provider<Context> contextProvider;

  private final Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider;

  /**
   * Keeps the providers without calling them.
   */
  public NetworkModule_ProvideNetworkUtilsFactory(NetworkModule module, Provider<Context> contextProvider, Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
  }

  @Override
  public NetworkUtils get() {
    // Fetches the Context first, then the prefs source, both afresh before each module call.
    return provideNetworkUtils(module, contextProvider.get(), encryptedPrefsDataSourceProvider.get());
  }

  public static NetworkModule_ProvideNetworkUtilsFactory create(NetworkModule module, Provider<Context> contextProvider, Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider) {
    return new NetworkModule_ProvideNetworkUtilsFactory(module, contextProvider, encryptedPrefsDataSourceProvider);
  }

  /**
   * Static form that takes already resolved values; a null result from the module throws a
   * NullPointerException.
   */
  public static NetworkUtils provideNetworkUtils(NetworkModule instance, Context context, EncryptedPrefsDataSource encryptedPrefsDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkUtils(context, encryptedPrefsDataSource));
  }
}
