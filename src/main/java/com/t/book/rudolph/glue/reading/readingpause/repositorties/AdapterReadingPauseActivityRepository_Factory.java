/*
 * Creates AdapterReadingPauseActivityRepository objects for injection, resolving the
 * MainViewCommandProcessor through a provider only when get() runs. The static create() helper
 * wraps a provider, and newInstance() does plain construction.
 */
package com.t.book.rudolph.glue.reading.readingpause.repositorties;

import com.t.book.rudolph.MainViewCommandProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterReadingPauseActivityRepository_Factory implements Factory<AdapterReadingPauseActivityRepository> {
  /**
   * Held unresolved so the processor is not requested until a get() call.
   */
  private final Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider;

  public AdapterReadingPauseActivityRepository_Factory(
      Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider) {
    this.mainViewCommandProcessorProvider = mainViewCommandProcessorProvider;
  }

  @Override
  public AdapterReadingPauseActivityRepository get() {
    return newInstance(mainViewCommandProcessorProvider.get());
  }

  public static AdapterReadingPauseActivityRepository_Factory create(
      Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider) {
    return new AdapterReadingPauseActivityRepository_Factory(mainViewCommandProcessorProvider);
  }

  /**
   * Bypasses the provider entirely, and get() also routes through here, so construction lives in
   * one place.
   */
  public static AdapterReadingPauseActivityRepository newInstance(
      MainViewCommandProcessor mainViewCommandProcessor) {
    return new AdapterReadingPauseActivityRepository(mainViewCommandProcessor);
  }
}
