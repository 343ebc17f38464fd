/*
 * Builds the networking stack as singletons for dependency injection. One OkHttp client carries
 * the auth interceptor, the token authenticator and the logger. A Retrofit with Gson and the
 * Result call adapter sits on that client, and Api and ResourcesApi are created from it. The
 * repositories built here share that Api, NetworkUtils and the encrypted prefs. AuthApiService
 * gets a second, separate client and Retrofit that have neither auth component nor the Result
 * adapter.
 */
package com.t.book.core.model.network

import android.content.Context
import android.util.Log

import com.skydoves.retrofit.adapters.result.ResultCallAdapterFactory
import com.t.book.core.AuthNetworkRepository
import com.t.book.core.model.AuthApiService
import com.t.book.core.model.NetworkRepository
import com.t.book.core.model.SubscriptionNetworkRepository
import com.t.book.core.model.network.authenticator.TokenAuthenticator
import com.t.book.core.model.network.interceptor.AuthInterceptor
import com.t.book.core.model.network.resources.ResourcesApi
import com.t.book.core.model.network.utils.NetworkUtils
import com.t.book.core.model.prefs.EncryptedPrefsDataSource

import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import dagger.Module

@Module
class NetworkModule {

    companion object {
        /**
         * This value is in seconds and applies to connect and read on both clients. Write and call
         * timeouts keep OkHttp's defaults.
         */
        const val TIMEOUT = 30L
    }

    @Provides
    @Singleton
    internal fun provideApi(retrofit: Retrofit): Api {
        return retrofit.create(Api::class.java)
    }

    @Provides
    @Singleton
    internal fun provideResourcesApi(retrofit: Retrofit): ResourcesApi {
        return retrofit.create(ResourcesApi::class.java)
    }

    @Provides
    @Singleton
    internal fun provideRetrofit(
        okHttpClient: OkHttpClient,
    ): Retrofit {
        // The base URL is read once at this point, so the system property behind apiUrl must
        // already be set when this singleton is first created.
        return Retrofit
            .Builder()
            .baseUrl(NetworkBaseValues.apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(ResultCallAdapterFactory.create())
            .client(okHttpClient)
            .build()
    }

    @Singleton
    @Provides
    fun provideOkhttpClient(
        encryptedPrefsDataSource: EncryptedPrefsDataSource,
        authNetworkRepository: AuthNetworkRepository
    ): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(TIMEOUT, TimeUnit.SECONDS)
        builder.readTimeout(TIMEOUT, TimeUnit.SECONDS)
        // Application interceptors run in the order they are added, so the logger added after
        // AuthInterceptor records the request as AuthInterceptor left it. OkHttp consults the
        // authenticator when a response is 401, and the authenticator can return a request to
        // retry.
        builder.addInterceptor(AuthInterceptor(encryptedPrefsDataSource))
        builder.authenticator(TokenAuthenticator(authNetworkRepository))
        builder.addInterceptor(
            provideLoggingInterceptor()
        )
        return builder.build()
    }


    @Provides
    @Singleton
    fun provideNetworkUtils(
        @ApplicationContext context: Context,
        encryptedPrefsDataSource: EncryptedPrefsDataSource
    ): NetworkUtils {
        return NetworkUtils(context, encryptedPrefsDataSource)
    }

    @Provides
    @Singleton
    fun provideNetworkRepository(encryptedPrefsDataSource : EncryptedPrefsDataSource,
                                 api : Api,
                                 networkUtils: NetworkUtils
    ) : NetworkRepository {
        return NetworkRepository(encryptedPrefsDataSource = encryptedPrefsDataSource, api = api , networkUtils = networkUtils)
    }

    @Provides
    @Singleton
    fun provideReachabilityRepository(@ApplicationContext context: Context) : ReachabilityRepository {
        // Building this object does not register its network callback. Until
        // registerNetworkCallback is called, isReachable reports its initial value of true.
        return ReachabilityRepositoryImpl(context)
    }

    @Provides
    @Singleton
    fun provideSubscriptionNetworkRepository(api: Api, networkUtils: NetworkUtils) : SubscriptionNetworkRepository {
        return SubscriptionNetworkRepository(api = api, networkUtils = networkUtils)
    }

    /**
     * Not a provider, so each call builds a new instance. Logging is off unless the OkHttp tag is
     * loggable at DEBUG; then BODY logs request and response lines, headers and full bodies.
     */
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = if (Log.isLoggable("OkHttp", Log.DEBUG)) {
            HttpLoggingInterceptor.Level.BODY
        } else {
            HttpLoggingInterceptor.Level.NONE
        }
        return interceptor
    }


    @Provides
    @Singleton
    internal fun provideAuthApi(): AuthApiService {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(TIMEOUT, TimeUnit.SECONDS)
        builder.readTimeout(TIMEOUT, TimeUnit.SECONDS)
        builder.addInterceptor(provideLoggingInterceptor())
        val client = builder.build()
        return Retrofit.Builder()
            .baseUrl(NetworkBaseValues.apiUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build().create(AuthApiService::class.java)
    }



}
