/*
 * Builds AdapterReaderActivityRepository objects for Dagger around a MainViewCommandProcessor. The
 * processor provider is stored at construction and queried only inside get(), which then delegates
 * to newInstance. Nothing is cached here, so each get() returns a separate repository even when
 * the provider hands back the same processor.
 */
package com.t.book.rudolph.glue.reading.reading.repositories;

import com.t.book.rudolph.MainViewCommandProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterReaderActivityRepository_Factory implements Factory<AdapterReaderActivityRepository> {
  private final Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider;

  public AdapterReaderActivityRepository_Factory(
      Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider) {
    this.mainViewCommandProcessorProvider = mainViewCommandProcessorProvider;
  }

  @Override
  public AdapterReaderActivityRepository get() {
    return newInstance(mainViewCommandProcessorProvider.get());
  }

  public static AdapterReaderActivityRepository_Factory create(
      Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider) {
    return new AdapterReaderActivityRepository_Factory(mainViewCommandProcessorProvider);
  }

  /**
   * Static, so callers can build the repository from a processor without a provider.
   */
  public static AdapterReaderActivityRepository newInstance(
      MainViewCommandProcessor mainViewCommandProcessor) {
    return new AdapterReaderActivityRepository(mainViewCommandProcessor);
  }
}
