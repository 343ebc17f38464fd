/*
 * Supplies AdapterProgressActivityRepository objects to Dagger from a MainViewCommandProcessor
 * provider. create() only stores the provider. get() resolves the processor and passes it through
 * newInstance to the constructor. The factory keeps no instance, so each call builds a new
 * repository.
 */
package com.t.book.rudolph.glue.progress.repositories;

import com.t.book.rudolph.MainViewCommandProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterProgressActivityRepository_Factory implements Factory<AdapterProgressActivityRepository> {
  private final Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider;

  public AdapterProgressActivityRepository_Factory(
      Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider) {
    this.mainViewCommandProcessorProvider = mainViewCommandProcessorProvider;
  }

  @Override
  public AdapterProgressActivityRepository get() {
    return newInstance(mainViewCommandProcessorProvider.get());
  }

  public static AdapterProgressActivityRepository_Factory create(
      Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider) {
    return new AdapterProgressActivityRepository_Factory(mainViewCommandProcessorProvider);
  }

  /**
   * Lets a caller that already holds a processor build the repository without going through a
   * provider.
   */
  public static AdapterProgressActivityRepository newInstance(
      MainViewCommandProcessor mainViewCommandProcessor) {
    return new AdapterProgressActivityRepository(mainViewCommandProcessor);
  }
}
