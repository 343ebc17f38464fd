/*
 * Supplies AdapterBookLanguagePickerActivityRepository objects: get() asks the
 * MainViewCommandProcessor provider for a processor and feeds it to newInstance, so the factory
 * itself never caches a repository.
 */
package com.t.book.rudolph.glue.booklanguagepicker.repositories;

import com.t.book.rudolph.MainViewCommandProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterBookLanguagePickerActivityRepository_Factory implements Factory<AdapterBookLanguagePickerActivityRepository> {
  /**
   * Resolved lazily; the processor is requested only inside get(), not when create() builds the
   * factory.
   */
  private final Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider;

  public AdapterBookLanguagePickerActivityRepository_Factory(
      Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider) {
    this.mainViewCommandProcessorProvider = mainViewCommandProcessorProvider;
  }

  @Override
  public AdapterBookLanguagePickerActivityRepository get() {
    return newInstance(mainViewCommandProcessorProvider.get());
  }

  public static AdapterBookLanguagePickerActivityRepository_Factory create(
      Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider) {
    return new AdapterBookLanguagePickerActivityRepository_Factory(mainViewCommandProcessorProvider);
  }

  /**
   * Used by get() and by callers already holding a processor; every call returns a new repository.
   */
  public static AdapterBookLanguagePickerActivityRepository newInstance(
      MainViewCommandProcessor mainViewCommandProcessor) {
    return new AdapterBookLanguagePickerActivityRepository(mainViewCommandProcessor);
  }
}
