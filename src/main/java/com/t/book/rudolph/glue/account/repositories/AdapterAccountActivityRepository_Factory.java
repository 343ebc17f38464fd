/*
 * Builds AdapterAccountActivityRepository objects for a Dagger graph: the factory holds a provider
 * for MainViewCommandProcessor, and each get() pulls one processor from it and passes it to
 * newInstance, which calls the constructor.
 */
package com.t.book.rudolph.glue.account.repositories;

import com.t.book.rudolph.MainViewCommandProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterAccountActivityRepository_Factory implements Factory<AdapterAccountActivityRepository> {
  /**
   * Kept unresolved so the processor is fetched on each get() call rather than when the factory is
   * built.
   */
  private final Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider;

  public AdapterAccountActivityRepository_Factory(
      Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider) {
    this.mainViewCommandProcessorProvider = mainViewCommandProcessorProvider;
  }

  @Override
  public AdapterAccountActivityRepository get() {
    return newInstance(mainViewCommandProcessorProvider.get());
  }

  public static AdapterAccountActivityRepository_Factory create(
      Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider) {
    return new AdapterAccountActivityRepository_Factory(mainViewCommandProcessorProvider);
  }

  public static AdapterAccountActivityRepository newInstance(
      MainViewCommandProcessor mainViewCommandProcessor) {
    return new AdapterAccountActivityRepository(mainViewCommandProcessor);
  }
}
