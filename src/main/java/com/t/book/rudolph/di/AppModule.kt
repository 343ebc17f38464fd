/*
 * Builds the app-wide objects for Hilt. One private SharedPreferences file feeds
 * EncryptedPrefsImpl, which, together with CRMAnalytics, backs the single EncryptedPrefsDataSource
 * that the book, subscription and auth components all receive. CRMAnalytics is also passed to
 * FragmentsHelperImpl, which the auth repository receives in turn. Every provider except the
 * SharedPreferences one is @Singleton, so each of those objects is built once and shared. Dagger
 * works out the construction order from parameter types, not from the order of the methods.
 */
package com.t.book.rudolph.di

import android.content.Context
import android.content.SharedPreferences
import com.t.book.core.AuthNetworkRepository
import com.t.book.core.model.AuthApiService
import com.t.book.core.model.FragmentsHelper
import com.t.book.core.model.SubscriptionNetworkRepository
import com.t.book.core.model.analytics.CRMAnalytics
import com.t.book.core.model.model.book.BookManager
import com.t.book.core.model.network.ContentDownloader
import com.t.book.core.model.network.ContentDownloaderImpl
import com.t.book.core.model.network.utils.NetworkUtils
import com.t.book.core.model.prefs.EncryptedPrefs
import com.t.book.core.model.prefs.EncryptedPrefsDataSource
import com.t.book.core.model.prefs.EncryptedPrefsDataSourceImpl
import com.t.book.core.model.prefs.EncryptedPrefsImpl
import com.t.book.core.model.subscription.SubscriptionManager
import com.t.book.core.presentation.CreditsHelper
import com.t.book.core.presentation.localization.LanguageManager
import com.t.book.rudolph.FragmentsHelperImpl
import com.t.book.rudolph.data.CreditsHelperImpl
import com.t.book.rudolph.data.RudolphBookManager
import com.t.book.rudolph.data.SubscriptionManagerImpl
import com.t.book.rudolph.localization.CustomLanguageManager
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class AppModule {

    /**
     * This provider is unscoped, so Dagger calls it on every request; Android itself returns the
     * same SharedPreferences instance for a given file name within a process.
     */
    @Provides
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
        return context.getSharedPreferences(SHARED_PREFS_FILENAME, Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun provideEncryptedPrefs(sharedPrefs: SharedPreferences): EncryptedPrefs = EncryptedPrefsImpl(sharedPrefs)

    /**
     * This is the one shared data source: the book manager, the subscription manager and the auth
     * repository in this module all receive this same instance.
     */
    @Provides
    @Singleton
    fun provideEncryptedPrefsRepository(
        encryptedPrefs: EncryptedPrefs,
        crmAnalytics: CRMAnalytics,
    ): EncryptedPrefsDataSource = EncryptedPrefsDataSourceImpl(encryptedPrefs, crmAnalytics)

    @Provides
    @Singleton
    fun provideContentDownloader(
        @ApplicationContext context: Context,
        networkUtils: NetworkUtils,
    ): ContentDownloader = ContentDownloaderImpl(context, networkUtils)

    @Provides
    @Singleton
    fun provideBookManager(encryptedPrefsDataSource: EncryptedPrefsDataSource): BookManager =
        RudolphBookManager(encryptedPrefsDataSource)

    @Provides
    @Singleton
    fun provideLanguageManager(): LanguageManager = CustomLanguageManager()

    @Provides
    @Singleton
    fun provideSubscriptionManager(
        @ApplicationContext context: Context,
        encryptedPrefsDataSource: EncryptedPrefsDataSource,
        subscriptionNetworkRepository: SubscriptionNetworkRepository,
    ): SubscriptionManager = SubscriptionManagerImpl(
        context, encryptedPrefsDataSource, subscriptionNetworkRepository
    )

    /**
     * There is no explicit return type, so the binding is for the concrete AuthNetworkRepository
     * class, and callers must inject that class rather than an interface.
     */
    @Provides
    @Singleton
    fun provideAuthNetworkRepository(
        encryptedPrefsDataSource: EncryptedPrefsDataSource,
        api: AuthApiService,
        networkUtils: NetworkUtils,
        fragmentsHelper: FragmentsHelper,
    ) = AuthNetworkRepository(
        encryptedPrefsDataSource, api, networkUtils, fragmentsHelper
    )

    @Provides
    @Singleton
    fun creditsHelperImpl(@ApplicationContext context: Context): CreditsHelper =
        CreditsHelperImpl(context)

    /**
     * This is also bound under its concrete type; being a singleton, the same CRMAnalytics
     * instance reaches both the prefs data source and FragmentsHelperImpl.
     */
    @Provides
    @Singleton
    fun provideCRMAnalytics(@ApplicationContext context: Context) =
        CRMAnalytics(context)

    @Provides
    @Singleton
    fun provideFragmentsHelper(crmAnalytics: CRMAnalytics): FragmentsHelper =
        FragmentsHelperImpl(crmAnalytics)

    companion object {
        // Changing this name points the app at a different preferences file, so values already
        // saved under the old name would no longer be read.
        private const val SHARED_PREFS_FILENAME = "shared_prefs"
    }
}
