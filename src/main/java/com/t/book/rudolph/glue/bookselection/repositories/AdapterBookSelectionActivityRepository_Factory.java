/*
 * Supplies AdapterBookSelectionActivityRepository objects for Dagger; each get() resolves one
 * MainViewCommandProcessor from the stored provider and builds a new repository around it via
 * newInstance.
 */
package com.t.book.rudolph.glue.bookselection.repositories;

import com.t.book.rudolph.MainViewCommandProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterBookSelectionActivityRepository_Factory implements Factory<AdapterBookSelectionActivityRepository> {
  /**
   * The provider is held rather than a processor, deferring the lookup until a repository is
   * actually requested.
   */
  private final Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider;

  public AdapterBookSelectionActivityRepository_Factory(
      Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider) {
    this.mainViewCommandProcessorProvider = mainViewCommandProcessorProvider;
  }

  @Override
  public AdapterBookSelectionActivityRepository get() {
    return newInstance(mainViewCommandProcessorProvider.get());
  }

  public static AdapterBookSelectionActivityRepository_Factory create(
      Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider) {
    return new AdapterBookSelectionActivityRepository_Factory(mainViewCommandProcessorProvider);
  }

  /**
   * Plain constructor call shared by get() and by callers that skip the provider.
   */
  public static AdapterBookSelectionActivityRepository newInstance(
      MainViewCommandProcessor mainViewCommandProcessor) {
    return new AdapterBookSelectionActivityRepository(mainViewCommandProcessor);
  }
}
