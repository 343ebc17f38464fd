/*
 * Builds AdapterMainActivityRepository objects for Dagger by pulling a MainViewCommandProcessor
 * from the provider given at construction and passing it to the repository constructor.
 */
package com.t.book.rudolph.glue.main.repositories;

import com.t.book.rudolph.MainViewCommandProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterMainActivityRepository_Factory implements Factory<AdapterMainActivityRepository> {
  /**
   * Held as a provider rather than the processor itself, so the processor is resolved lazily, once
   * per get() call.
   */
  private final Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider;

  public AdapterMainActivityRepository_Factory(
      Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider) {
    this.mainViewCommandProcessorProvider = mainViewCommandProcessorProvider;
  }

  @Override
  public AdapterMainActivityRepository get() {
    return newInstance(mainViewCommandProcessorProvider.get());
  }

  public static AdapterMainActivityRepository_Factory create(
      Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider) {
    return new AdapterMainActivityRepository_Factory(mainViewCommandProcessorProvider);
  }

  /**
   * Static, so wiring code that already holds a processor can build the repository without going
   * through a provider.
   */
  public static AdapterMainActivityRepository newInstance(
      MainViewCommandProcessor mainViewCommandProcessor) {
    return new AdapterMainActivityRepository(mainViewCommandProcessor);
  }
}
