/*
 * Supplies AdapterSignInActivityRepository objects to Dagger, each wired to a
 * MainViewCommandProcessor read from the stored provider when get() is invoked. get() delegates
 * construction to newInstance(), and create() builds a factory from a provider.
 */
package com.t.book.rudolph.glue.signin.repositories;

import com.t.book.rudolph.MainViewCommandProcessor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdapterSignInActivityRepository_Factory implements Factory<AdapterSignInActivityRepository> {
  private final Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider;

  public AdapterSignInActivityRepository_Factory(
      Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider) {
    this.mainViewCommandProcessorProvider = mainViewCommandProcessorProvider;
  }

  @Override
  public AdapterSignInActivityRepository get() {
    // No instance is kept here, so two get() calls give two distinct repositories.
    return newInstance(mainViewCommandProcessorProvider.get());
  }

  public static AdapterSignInActivityRepository_Factory create(
      Provider<MainViewCommandProcessor> mainViewCommandProcessorProvider) {
    return new AdapterSignInActivityRepository_Factory(mainViewCommandProcessorProvider);
  }

  public static AdapterSignInActivityRepository newInstance(
      MainViewCommandProcessor mainViewCommandProcessor) {
    return new AdapterSignInActivityRepository(mainViewCommandProcessor);
  }
}
