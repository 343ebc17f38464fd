/*
 * Builds an AdapterReadingPageSelectionActivityRepository for Dagger's object graph, pulling a
 * MainViewCommandProcessor from a provider each time get() is called. create() wraps a provider in
 * a factory, and get() delegates to newInstance(), which is the direct constructor call.
 */
package com.t.book.rudolph.glue.reading.readingpageselection.repositories;

import com.t.book.rudolph.MainViewCommandProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterReadingPageSelectionActivityRepository_Factory implements Factory<AdapterReadingPageSelectionActivityRepository> {
  /**
   * Queried on every get() call, so whether repositories share one processor depends on what this
   * provider returns.
   */
  private final Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider;

  public AdapterReadingPageSelectionActivityRepository_Factory(
      Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider) {
    this.mainViewCommandProcessorProvider = mainViewCommandProcessorProvider;
  }

  @Override
  public AdapterReadingPageSelectionActivityRepository get() {
    return newInstance(mainViewCommandProcessorProvider.get());
  }

  public static AdapterReadingPageSelectionActivityRepository_Factory create(
      Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider) {
    return new AdapterReadingPageSelectionActivityRepository_Factory(mainViewCommandProcessorProvider);
  }

  public static AdapterReadingPageSelectionActivityRepository newInstance(
      MainViewCommandProcessor mainViewCommandProcessor) {
    return new AdapterReadingPageSelectionActivityRepository(mainViewCommandProcessor);
  }
}
