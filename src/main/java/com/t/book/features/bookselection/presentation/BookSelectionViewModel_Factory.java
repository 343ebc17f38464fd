/*
 * Builds BookSelectionViewModel instances for Dagger from ten providers, one for each constructor
 * argument. The constructor and create only store the providers, and nothing is resolved until get
 * runs. get asks each provider for a value in declaration order and passes the values to
 * newInstance. newInstance is the only place that calls the view model constructor, so get and any
 * direct caller build it the same way. Each get call returns a new view model; whether the
 * dependencies it receives are shared depends on how each provider is scoped.
 */
package com.t.book.features.bookselection.presentation;

import com.t.book.core.model.analytics.AnalyticsManager;
import com.t.book.core.model.model.book.BookManager;
import com.t.book.features.bookselection.domain.BookSelectionActivityRepository;
import com.t.book.features.bookselection.domain.BookSelectionApiRepository;
import com.t.book.features.bookselection.domain.BookSelectionContentDownloaderRepository;
import com.t.book.features.bookselection.domain.BookSelectionNetworkUtilsRepository;
import com.t.book.features.bookselection.domain.BookSelectionPrefsRepository;
import com.t.book.features.bookselection.domain.localization.BookSelectionData;
import com.t.book.features.bookselection.domain.localization.BookSelectionLocalization;
import com.t.book.features.bookselection.router.BookSelectionRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookSelectionViewModel_Factory implements Factory<BookSelectionViewModel> {
  /**
   * Field and parameter names differ from their types; this one supplies a
   * BookSelectionPrefsRepository. When changing the list, match providers by type, not by name.
   */
  private final Provider<BookSelectionPrefsRepository> encryptedPrefsDataSourceProvider;

  private final Provider<BookSelectionActivityRepository> mainCommandsProvider;

  private final Provider<BookSelectionRouter> routerProvider;

  private final Provider<BookSelectionApiRepository> apiProvider;

  private final Provider<BookSelectionContentDownloaderRepository> contentDownloaderProvider;

  private final Provider<BookSelectionNetworkUtilsRepository> networkUtilsProvider;

  private final Provider<BookManager> bookManagerProvider;

  private final Provider<BookSelectionLocalization> bookSelectionLocalizationProvider;

  private final Provider<BookSelectionData> bookSelectionDataProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Providers are kept rather than their values, so dependencies are resolved lazily, once per get
   * call.
   */
  public BookSelectionViewModel_Factory(
      Provider<BookSelectionPrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<BookSelectionActivityRepository> mainCommandsProvider,
      Provider<BookSelectionRouter> routerProvider,
      Provider<BookSelectionApiRepository> apiProvider,
      Provider<BookSelectionContentDownloaderRepository> contentDownloaderProvider,
      Provider<BookSelectionNetworkUtilsRepository> networkUtilsProvider,
      Provider<BookManager> bookManagerProvider,
      Provider<BookSelectionLocalization> bookSelectionLocalizationProvider,
      Provider<BookSelectionData> bookSelectionDataProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
    this.mainCommandsProvider = mainCommandsProvider;
    this.routerProvider = routerProvider;
    this.apiProvider = apiProvider;
    this.contentDownloaderProvider = contentDownloaderProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.bookManagerProvider = bookManagerProvider;
    this.bookSelectionLocalizationProvider = bookSelectionLocalizationProvider;
    this.bookSelectionDataProvider = bookSelectionDataProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public BookSelectionViewModel get() {
    // The argument order must match newInstance. All ten parameter types are distinct, so putting
    // two arguments in the wrong order is a compile error rather than a silent mix-up.
    return newInstance(encryptedPrefsDataSourceProvider.get(), mainCommandsProvider.get(), routerProvider.get(), apiProvider.get(), contentDownloaderProvider.get(), networkUtilsProvider.get(), bookManagerProvider.get(), bookSelectionLocalizationProvider.get(), bookSelectionDataProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * A static entry point equivalent to the constructor. It returns a new factory on every call and
   * keeps no cache.
   */
  public static BookSelectionViewModel_Factory create(
      Provider<BookSelectionPrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<BookSelectionActivityRepository> mainCommandsProvider,
      Provider<BookSelectionRouter> routerProvider,
      Provider<BookSelectionApiRepository> apiProvider,
      Provider<BookSelectionContentDownloaderRepository> contentDownloaderProvider,
      Provider<BookSelectionNetworkUtilsRepository> networkUtilsProvider,
      Provider<BookManager> bookManagerProvider,
      Provider<BookSelectionLocalization> bookSelectionLocalizationProvider,
      Provider<BookSelectionData> bookSelectionDataProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new BookSelectionViewModel_Factory(encryptedPrefsDataSourceProvider, mainCommandsProvider, routerProvider, apiProvider, contentDownloaderProvider, networkUtilsProvider, bookManagerProvider, bookSelectionLocalizationProvider, bookSelectionDataProvider, analyticsManagerProvider);
  }

  /**
   * Takes values that are already resolved, so a caller holding instances can build the view model
   * without wrapping them in providers.
   */
  public static BookSelectionViewModel newInstance(
      BookSelectionPrefsRepository encryptedPrefsDataSource,
      BookSelectionActivityRepository mainCommands, BookSelectionRouter router,
      BookSelectionApiRepository api, BookSelectionContentDownloaderRepository contentDownloader,
      BookSelectionNetworkUtilsRepository networkUtils, BookManager bookManager,
      BookSelectionLocalization bookSelectionLocalization, BookSelectionData bookSelectionData,
      AnalyticsManager analyticsManager) {
    return new BookSelectionViewModel(encryptedPrefsDataSource, mainCommands, router, api, contentDownloader, networkUtils, bookManager, bookSelectionLocalization, bookSelectionData, analyticsManager);
  }
}
