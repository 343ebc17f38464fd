package com.t.book.core.model.network;

import com.t.book.core.model.network.resources.ResourcesApi;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies ResourcesApi from NetworkModule; its dependencies are resolved on each get() call.
 * The module method is Kotlin-internal, so its JVM name carries the Kotlin module name (the
 * Maven artifactId).
 */
public final class NetworkModule_ProvideResourcesApi$model_releaseFactory implements Factory<ResourcesApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideResourcesApi$model_releaseFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ResourcesApi get() {
    return provideResourcesApi$model_release(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideResourcesApi$model_releaseFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideResourcesApi$model_releaseFactory(module, retrofitProvider);
  }

  public static ResourcesApi provideResourcesApi$model_release(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideResourcesApi$rudolph(retrofit));
  }
}
