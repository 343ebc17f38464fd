/*
 * Builds AdapterBookLanguagePickerContentDownloaderRepository objects for Dagger from a
 * ContentDownloader provider; create() wraps the provider, get() resolves it and newInstance runs
 * the constructor.
 */
package com.t.book.rudolph.glue.booklanguagepicker.repositories;

import com.t.book.core.model.network.ContentDownloader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterBookLanguagePickerContentDownloaderRepository_Factory implements Factory<AdapterBookLanguagePickerContentDownloaderRepository> {
  /**
   * Read once per get() call, so whether repositories share a downloader depends on how the
   * provider is bound.
   */
  private final Provider<ContentDownloader> contentDownloaderProvider;

  public AdapterBookLanguagePickerContentDownloaderRepository_Factory(
      Provider<ContentDownloader> contentDownloaderProvider) {
    this.contentDownloaderProvider = contentDownloaderProvider;
  }

  @Override
  public AdapterBookLanguagePickerContentDownloaderRepository get() {
    return newInstance(contentDownloaderProvider.get());
  }

  /**
   * Returns a fresh factory per call instead of a shared one, since each factory carries its own
   * provider.
   */
  public static AdapterBookLanguagePickerContentDownloaderRepository_Factory create(
      Provider<ContentDownloader> contentDownloaderProvider) {
    return new AdapterBookLanguagePickerContentDownloaderRepository_Factory(contentDownloaderProvider);
  }

  public static AdapterBookLanguagePickerContentDownloaderRepository newInstance(
      ContentDownloader contentDownloader) {
    return new AdapterBookLanguagePickerContentDownloaderRepository(contentDownloader);
  }
}
