package com.t.book.core.model.network;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies Retrofit from NetworkModule; its dependencies are resolved on each get() call.
 * The module method is Kotlin-internal, so its JVM name carries the Kotlin module name (the
 * Maven artifactId).
 */
public final class NetworkModule_ProvideRetrofit$model_releaseFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofit$model_releaseFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit$model_release(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofit$model_releaseFactory create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofit$model_releaseFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit$model_release(NetworkModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit$rudolph(okHttpClient));
  }
}
