package com.t.book.core.model.network;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies Api from NetworkModule; its dependencies are resolved on each get() call.
 * The module method is Kotlin-internal, so its JVM name carries the Kotlin module name (the
 * Maven artifactId).
 */
public final class NetworkModule_ProvideApi$model_releaseFactory implements Factory<Api> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApi$model_releaseFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Api get() {
    return provideApi$model_release(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideApi$model_releaseFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApi$model_releaseFactory(module, retrofitProvider);
  }

  public static Api provideApi$model_release(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideApi$rudolph(retrofit));
  }
}
