/*
 * Creates BookLanguagePickerViewModel instances on demand by keeping one Provider for each of its
 * nine dependencies and resolving them only in get(). Construction, directly or through create(),
 * only stores the providers, so no dependency is built until a view model is asked for. get()
 * pulls a value from every provider and forwards them to newInstance(), which calls the view model
 * constructor. The argument order in get() mirrors newInstance()'s parameter list, so adding or
 * removing a dependency means editing the fields, the constructor, create(), get() and
 * newInstance() together.
 */
package com.t.book.features.booklanguagepicker.presentation;

import com.t.book.core.model.analytics.AnalyticsManager;
import com.t.book.core.model.model.book.BookManager;
import com.t.book.core.presentation.localization.LanguageManager;
import com.t.book.features.booklanguagepicker.domain.BookLanguagePickerActivityRepository;
import com.t.book.features.booklanguagepicker.domain.BookLanguagePickerContentDownloaderRepository;
import com.t.book.features.booklanguagepicker.domain.BookLanguagePickerData;
import com.t.book.features.booklanguagepicker.domain.BookLanguagePickerPrefsRepository;
import com.t.book.features.booklanguagepicker.domain.localization.BookLanguagePickerLocalization;
import com.t.book.features.booklanguagepicker.router.BookLanguagePickerRouter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookLanguagePickerViewModel_Factory implements Factory<BookLanguagePickerViewModel> {
  /**
   * Supplies the BookLanguagePickerPrefsRepository given as the first constructor argument.
   */
  private final Provider<BookLanguagePickerPrefsRepository> encryptedPrefsDataSourceProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<BookLanguagePickerRouter> routerProvider;

  /**
   * Supplies the activity repository, passed fourth, right after the router.
   */
  private final Provider<BookLanguagePickerActivityRepository> mainCommandsProvider;

  private final Provider<BookManager> bookManagerProvider;

  /**
   * Supplies the content downloader repository, passed sixth, after the book manager.
   */
  private final Provider<BookLanguagePickerContentDownloaderRepository> contentDownloaderProvider;

  private final Provider<BookLanguagePickerLocalization> bookLanguagePickerLocalizationProvider;

  /**
   * Supplies the BookLanguagePickerData passed eighth, just before the analytics manager.
   */
  private final Provider<BookLanguagePickerData> bookLanguagePickerDataProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public BookLanguagePickerViewModel_Factory(
      Provider<BookLanguagePickerPrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<BookLanguagePickerRouter> routerProvider,
      Provider<BookLanguagePickerActivityRepository> mainCommandsProvider,
      Provider<BookManager> bookManagerProvider,
      Provider<BookLanguagePickerContentDownloaderRepository> contentDownloaderProvider,
      Provider<BookLanguagePickerLocalization> bookLanguagePickerLocalizationProvider,
      Provider<BookLanguagePickerData> bookLanguagePickerDataProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.encryptedPrefsDataSourceProvider = encryptedPrefsDataSourceProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.routerProvider = routerProvider;
    this.mainCommandsProvider = mainCommandsProvider;
    this.bookManagerProvider = bookManagerProvider;
    this.contentDownloaderProvider = contentDownloaderProvider;
    this.bookLanguagePickerLocalizationProvider = bookLanguagePickerLocalizationProvider;
    this.bookLanguagePickerDataProvider = bookLanguagePickerDataProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public BookLanguagePickerViewModel get() {
    // Each call asks every provider once, left to right, and returns a distinct view model. Two
    // calls yield two view models, and whether those share dependencies is decided by each
    // provider.
    return newInstance(encryptedPrefsDataSourceProvider.get(), languageManagerProvider.get(), routerProvider.get(), mainCommandsProvider.get(), bookManagerProvider.get(), contentDownloaderProvider.get(), bookLanguagePickerLocalizationProvider.get(), bookLanguagePickerDataProvider.get(), analyticsManagerProvider.get());
  }

  public static BookLanguagePickerViewModel_Factory create(
      Provider<BookLanguagePickerPrefsRepository> encryptedPrefsDataSourceProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<BookLanguagePickerRouter> routerProvider,
      Provider<BookLanguagePickerActivityRepository> mainCommandsProvider,
      Provider<BookManager> bookManagerProvider,
      Provider<BookLanguagePickerContentDownloaderRepository> contentDownloaderProvider,
      Provider<BookLanguagePickerLocalization> bookLanguagePickerLocalizationProvider,
      Provider<BookLanguagePickerData> bookLanguagePickerDataProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Equivalent to the public constructor: no provider is queried here.
    return new BookLanguagePickerViewModel_Factory(encryptedPrefsDataSourceProvider, languageManagerProvider, routerProvider, mainCommandsProvider, bookManagerProvider, contentDownloaderProvider, bookLanguagePickerLocalizationProvider, bookLanguagePickerDataProvider, analyticsManagerProvider);
  }

  public static BookLanguagePickerViewModel newInstance(
      BookLanguagePickerPrefsRepository prefsRepository, LanguageManager languageManager,
      BookLanguagePickerRouter router,
      BookLanguagePickerActivityRepository bookLanguagePickerActivityRepository,
      BookManager bookManager,
      BookLanguagePickerContentDownloaderRepository bookLanguagePickerContentDownloaderRepository,
      BookLanguagePickerLocalization localization, BookLanguagePickerData bookLanguagePickerData,
      AnalyticsManager analyticsManager) {
    // Lets a caller that already holds all nine dependencies build the view model without going
    // through providers.
    return new BookLanguagePickerViewModel(prefsRepository, languageManager, router, bookLanguagePickerActivityRepository, bookManager, bookLanguagePickerContentDownloaderRepository, localization, bookLanguagePickerData, analyticsManager);
  }
}
