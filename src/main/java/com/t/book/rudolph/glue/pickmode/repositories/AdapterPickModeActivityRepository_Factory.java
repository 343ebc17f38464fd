/*
 * Builds AdapterPickModeActivityRepository objects for Dagger by resolving a
 * MainViewCommandProcessor from the stored provider and passing it to the repository constructor.
 */
package com.t.book.rudolph.glue.pickmode.repositories;

import com.t.book.rudolph.MainViewCommandProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterPickModeActivityRepository_Factory implements Factory<AdapterPickModeActivityRepository> {
  private final Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider;

  public AdapterPickModeActivityRepository_Factory(
      Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider) {
    this.mainViewCommandProcessorProvider = mainViewCommandProcessorProvider;
  }

  @Override
  public AdapterPickModeActivityRepository get() {
    // Each call makes a new repository, and it receives whatever processor the provider yields, so
    // sharing depends on that provider's scope.
    return newInstance(mainViewCommandProcessorProvider.get());
  }

  public static AdapterPickModeActivityRepository_Factory create(
      Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider) {
    return new AdapterPickModeActivityRepository_Factory(mainViewCommandProcessorProvider);
  }

  /**
   * Also usable without the factory when a processor is already in hand.
   */
  public static AdapterPickModeActivityRepository newInstance(
      MainViewCommandProcessor mainViewCommandProcessor) {
    return new AdapterPickModeActivityRepository(mainViewCommandProcessor);
  }
}
