/*
 * Supplies AdapterReadingEndActivityRepository objects to Dagger. Its single dependency, a
 * MainViewCommandProcessor, comes from a provider saved by the constructor or by create(). get()
 * resolves that provider at call time and forwards the processor to newInstance, which calls the
 * repository constructor, so every get() call produces a distinct repository.
 */
package com.t.book.rudolph.glue.reading.readingend.repositories;

import com.t.book.rudolph.MainViewCommandProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterReadingEndActivityRepository_Factory implements Factory<AdapterReadingEndActivityRepository> {
  private final Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider;

  public AdapterReadingEndActivityRepository_Factory(
      Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider) {
    this.mainViewCommandProcessorProvider = mainViewCommandProcessorProvider;
  }

  @Override
  public AdapterReadingEndActivityRepository get() {
    // The provider is queried again on every call rather than once when the factory is made.
    return newInstance(mainViewCommandProcessorProvider.get());
  }

  public static AdapterReadingEndActivityRepository_Factory create(
      Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider) {
    return new AdapterReadingEndActivityRepository_Factory(mainViewCommandProcessorProvider);
  }

  public static AdapterReadingEndActivityRepository newInstance(
      MainViewCommandProcessor mainViewCommandProcessor) {
    return new AdapterReadingEndActivityRepository(mainViewCommandProcessor);
  }
}
