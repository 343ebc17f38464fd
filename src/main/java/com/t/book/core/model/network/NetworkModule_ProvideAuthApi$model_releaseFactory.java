package com.t.book.core.model.network;

import com.t.book.core.model.AuthApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AuthApiService from NetworkModule; the provider takes no dependencies.
 * The module method is Kotlin-internal, so its JVM name carries the Kotlin module name (the
 * Maven artifactId).
 */
public final class NetworkModule_ProvideAuthApi$model_releaseFactory implements Factory<AuthApiService> {
  private final NetworkModule module;

  public NetworkModule_ProvideAuthApi$model_releaseFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public AuthApiService get() {
    return provideAuthApi$model_release(module);
  }

  public static NetworkModule_ProvideAuthApi$model_releaseFactory create(NetworkModule module) {
    return new NetworkModule_ProvideAuthApi$model_releaseFactory(module);
  }

  public static AuthApiService provideAuthApi$model_release(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthApi$rudolph());
  }
}
