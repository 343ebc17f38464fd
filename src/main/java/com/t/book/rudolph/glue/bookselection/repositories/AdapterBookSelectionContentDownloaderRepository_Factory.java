/*
 * Supplies AdapterBookSelectionContentDownloaderRepository objects: create() wraps a
 * ContentDownloader provider in a new factory, get() resolves a downloader and newInstance builds
 * the repository with it.
 */
package com.t.book.rudolph.glue.bookselection.repositories;

import com.t.book.core.model.network.ContentDownloader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterBookSelectionContentDownloaderRepository_Factory implements Factory<AdapterBookSelectionContentDownloaderRepository> {
  private final Provider<ContentDownloader> contentDownloaderProvider;

  public AdapterBookSelectionContentDownloaderRepository_Factory(
      Provider<ContentDownloader> contentDownloaderProvider) {
    this.contentDownloaderProvider = contentDownloaderProvider;
  }

  /**
   * Each call resolves the provider again and returns a new repository; nothing is cached in this
   * factory.
   */
  @Override
  public AdapterBookSelectionContentDownloaderRepository get() {
    return newInstance(contentDownloaderProvider.get());
  }

  public static AdapterBookSelectionContentDownloaderRepository_Factory create(
      Provider<ContentDownloader> contentDownloaderProvider) {
    return new AdapterBookSelectionContentDownloaderRepository_Factory(contentDownloaderProvider);
  }

  /**
   * Direct construction for code that already holds a downloader.
   */
  public static AdapterBookSelectionContentDownloaderRepository newInstance(
      ContentDownloader contentDownloader) {
    return new AdapterBookSelectionContentDownloaderRepository(contentDownloader);
  }
}
