/*
 * Turns AppModule's provideContentDownloader into a Dagger factory for ContentDownloader,
 * combining a Context and a NetworkUtils. Both providers are stored at construction and read only
 * within get(), which forwards the values to the module method and relays its result.
 */
package com.t.book.rudolph.di;

import android.content.Context;

import com.t.book.core.model.network.ContentDownloader;
import com.t.book.core.model.network.utils.NetworkUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContentDownloaderFactory implements Factory<ContentDownloader> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  public AppModule_ProvideContentDownloaderFactory(AppModule module,
      Provider<Context> contextProvider, Provider<NetworkUtils> networkUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  @Override
  public ContentDownloader get() {
    return provideContentDownloader(module, contextProvider.get(), networkUtilsProvider.get());
  }

  public static AppModule_ProvideContentDownloaderFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<NetworkUtils> networkUtilsProvider) {
    return new AppModule_ProvideContentDownloaderFactory(module, contextProvider, networkUtilsProvider);
  }

  public static ContentDownloader provideContentDownloader(AppModule instance, Context context,
      NetworkUtils networkUtils) {
    // A null ContentDownloader from the module method causes a NullPointerException here rather
    // than later where the downloader is used.
    return Preconditions.checkNotNullFromProvides(instance.provideContentDownloader(context, networkUtils));
  }
}
