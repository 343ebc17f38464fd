/*
 * Dagger factory for the ReachabilityRepository binding, built by the module's
 * provideReachabilityRepository from the Android Context alone.
 */
package com.t.book.core.model.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ReachabilityRepository from NetworkModule; its dependencies are resolved on each get() call.
 */
public final class NetworkModule_ProvideReachabilityRepositoryFactory implements Factory<ReachabilityRepository> {
  private final NetworkModule module;

  /**
   * The single dependency of this binding.
   */
  private final Provider<Context> contextProvider;

  /**
   * Holds the provider without resolving it.
   */
  public NetworkModule_ProvideReachabilityRepositoryFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReachabilityRepository get() {
    // Only the Context is resolved before the module call.
    return provideReachabilityRepository(module, contextProvider.get());
  }

  public static NetworkModule_ProvideReachabilityRepositoryFactory create(NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideReachabilityRepositoryFactory(module, contextProvider);
  }

  /**
   * Throws a NullPointerException through checkNotNullFromProvides if the module returns null.
   */
  public static ReachabilityRepository provideReachabilityRepository(NetworkModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideReachabilityRepository(context));
  }
}
