/*
 * Builds AdapterOurProductsActivityRepository objects for Dagger, feeding each one a
 * MainViewCommandProcessor taken from the provider passed to the constructor. The static create
 * and newInstance methods let wiring code build either the factory or the repository directly.
 */
package com.t.book.rudolph.glue.ourproducts.repositories;

import com.t.book.rudolph.MainViewCommandProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterOurProductsActivityRepository_Factory implements Factory<AdapterOurProductsActivityRepository> {
  private final Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider;

  public AdapterOurProductsActivityRepository_Factory(
      Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider) {
    this.mainViewCommandProcessorProvider = mainViewCommandProcessorProvider;
  }

  @Override
  public AdapterOurProductsActivityRepository get() {
    // The provider is queried on every call, so two repositories share a processor only if that
    // provider's binding returns the same one.
    return newInstance(mainViewCommandProcessorProvider.get());
  }

  public static AdapterOurProductsActivityRepository_Factory create(
      Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider) {
    return new AdapterOurProductsActivityRepository_Factory(mainViewCommandProcessorProvider);
  }

  public static AdapterOurProductsActivityRepository newInstance(
      MainViewCommandProcessor mainViewCommandProcessor) {
    return new AdapterOurProductsActivityRepository(mainViewCommandProcessor);
  }
}
