/*
 * Kotlin runs these property initializers and the init block in declaration order, so the server
 * is running and the property points at it before init builds the client stack. init also gives
 * Robolectric's active network Wi-Fi internet capabilities, then assembles networkUtils, api and
 * networkRepository over the shared prefs. Tests read server, prefs, crmAnalytics and
 * fragmentCalls directly, and call stop() afterwards.
 */
package com.t.book.core.model.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import backend.BackendServer
import com.t.book.core.AuthNetworkRepository
import com.t.book.core.model.FragmentsHelper
import com.t.book.core.model.NetworkRepository
import com.t.book.core.model.analytics.CRMAnalytics
import com.t.book.core.model.network.utils.NetworkUtils
import com.t.book.core.model.prefs.EncryptedPrefsDataSourceImpl
import com.t.book.core.model.prefs.EncryptedPrefsImpl
import java.io.File
import java.lang.reflect.Proxy
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The replacement backend started on a free loopback port, the app pointed at it through
 * NetworkBaseValues.API_URL_PROPERTY, and the app's network stack built as NetworkModule builds it.
 */
class BackendFixture {
    val server = BackendServer(File("stubs/content")).start()
    val context: Context = RuntimeEnvironment.getApplication()
    val crmAnalytics = CRMAnalytics(context)
    val prefs = EncryptedPrefsDataSourceImpl(
        EncryptedPrefsImpl(context.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE)), crmAnalytics
    )

    /** Names of the FragmentsHelper methods called, in order; no fragment is on screen. */
    val fragmentCalls = mutableListOf<String>()
    /**
     * A dynamic proxy stands in for every FragmentsHelper method: it records the method name and
     * returns false for a boolean result, null otherwise.
     */
    private val fragmentsHelper = Proxy.newProxyInstance(
        FragmentsHelper::class.java.classLoader, arrayOf(FragmentsHelper::class.java)
    ) { _, method, _ ->
        fragmentCalls.add(method.name)
        // Null for a method declared with another primitive type, such as int, would throw
        // NullPointerException when unboxed, so this covers boolean, void and object returns.
        if (method.returnType == Boolean::class.javaPrimitiveType) false else null
    } as FragmentsHelper

    private val module = NetworkModule()
    val networkUtils: NetworkUtils
    val api: Api
    val networkRepository: NetworkRepository

    /**
     * setProperty returns the old value, kept so stop() can put it back.
     */
    private val previousApiUrl: String? = System.setProperty(NetworkBaseValues.API_URL_PROPERTY, server.apiUrl)

    init {
        // Robolectric's active network has no capabilities until a test gives it some.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)

        networkUtils = module.provideNetworkUtils(context, prefs)
        // The static Dagger factory methods take the module directly, so each piece comes from the
        // same provider methods without a component.
        val authApi = `NetworkModule_ProvideAuthApi$model_releaseFactory`.`provideAuthApi$model_release`(module)
        // The recording proxy goes in here, so any FragmentsHelper call the auth code makes ends
        // up in fragmentCalls.
        val authNetworkRepository = AuthNetworkRepository(prefs, authApi, networkUtils, fragmentsHelper)
        val retrofit = `NetworkModule_ProvideRetrofit$model_releaseFactory`.`provideRetrofit$model_release`(
            module, module.provideOkhttpClient(prefs, authNetworkRepository)
        )
        api = `NetworkModule_ProvideApi$model_releaseFactory`.`provideApi$model_release`(module, retrofit)
        networkRepository = module.provideNetworkRepository(prefs, api, networkUtils)
    }

    fun stop() {
        // Later tests keep the build's setting, so none reaches the release host.
        previousApiUrl?.let { System.setProperty(NetworkBaseValues.API_URL_PROPERTY, it) }
            ?: System.clearProperty(NetworkBaseValues.API_URL_PROPERTY)
        server.stop()
    }
}
