/*
 * Builds AuthNetworkRepository instances for Dagger by calling AppModule's
 * provideAuthNetworkRepository with four dependencies: the encrypted prefs data source, the auth
 * API service, network utilities and the fragments helper. The module and the four providers are
 * fixed at construction. Each get() call asks every provider for a value and forwards them, so the
 * module method runs again on each call.
 */
package com.t.book.rudolph.di;

import com.t.book.core.AuthNetworkRepository;
import com.t.book.core.model.AuthApiService;
import com.t.book.core.model.FragmentsHelper;
import com.t.book.core.model.network.utils.NetworkUtils;
import com.t.book.core.model.prefs.EncryptedPrefsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAuthNetworkRepositoryFactory implements Factory<AuthNetworkRepository> {
  private final AppModule module;

  private final Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider;

  private final Provider<AuthApiService> apiProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<FragmentsHelper> fragmentsHelperProvider;

  public AppModule_ProvideAuthNetworkRepositoryFactory(AppModule module,
      Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider,
      Provider<AuthApiService> apiProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<FragmentsHelper> fragmentsHelperProvider) {
    this.module = module;
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
    this.apiProvider = apiProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.fragmentsHelperProvider = fragmentsHelperProvider;
  }

  /**
   * Providers are queried left to right in the parameter order of provideAuthNetworkRepository,
   * and a provider that throws stops the call before the module method runs.
   */
  @Override
  public AuthNetworkRepository get() {
    return provideAuthNetworkRepository(module, encryptedPrefsDataSourceProvider.get(), apiProvider.get(), networkUtilsProvider.get(), fragmentsHelperProvider.get());
  }

  public static AppModule_ProvideAuthNetworkRepositoryFactory create(AppModule module,
      Provider<EncryptedPrefsDataSource> encryptedPrefsDataSourceProvider,
      Provider<AuthApiService> apiProvider, Provider<NetworkUtils> networkUtilsProvider,
      Provider<FragmentsHelper> fragmentsHelperProvider) {
    return new AppModule_ProvideAuthNetworkRepositoryFactory(module, encryptedPrefsDataSourceProvider, apiProvider, networkUtilsProvider, fragmentsHelperProvider);
  }

  public static AuthNetworkRepository provideAuthNetworkRepository(AppModule instance,
      EncryptedPrefsDataSource encryptedPrefsDataSource, AuthApiService api,
      NetworkUtils networkUtils, FragmentsHelper fragmentsHelper) {
    // A null return from the module method throws NullPointerException here instead of being
    // handed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthNetworkRepository(encryptedPrefsDataSource, api, networkUtils, fragmentsHelper));
  }
}
