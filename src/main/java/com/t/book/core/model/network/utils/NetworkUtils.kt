/*
 * Tells the network layer whether the active network has internet capability and builds the
 * RequestContext sent with requests. That context joins build values from BuildConfigValueProvider
 * with the device id and language stored in encrypted prefs.
 */
package com.t.book.core.model.network.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.t.book.core.model.network.BuildConfigValueProvider
import com.t.book.core.model.network.model.RequestContext
import com.t.book.core.model.prefs.EncryptedPrefsDataSource

class NetworkUtils(
    private val context: Context,
    private val encryptedPrefsDataSource: EncryptedPrefsDataSource
) {

    /**
     * True when the active network has internet capability.
     */
    fun isNetworkAvailable(): Boolean {
        // A missing service, active network or capabilities object gives false rather than
        // throwing.
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                ?: return false
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // This capability means the network reports internet access, not that access has been
        // verified.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Built anew on each call, so a language change in prefs shows in the next context; language
     * is null when prefs hold none.
     */
    fun provideRequestContext(): RequestContext = RequestContext(
        bundleId = BuildConfigValueProvider.getAppBundleId(),
        appVersion = BuildConfigValueProvider.getAppVersion(),
        uuid = encryptedPrefsDataSource.getDeviceId(),
        language = encryptedPrefsDataSource.getLanguage()?.languageName,
        platform = PLATFORM
    )

    companion object {
        const val PLATFORM = "android"
    }
}
