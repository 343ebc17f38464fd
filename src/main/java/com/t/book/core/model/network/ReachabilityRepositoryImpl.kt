/*
 * Tracks whether an internet-capable Wi-Fi or cellular network is up. registerNetworkCallback
 * seeds isReachable from the current active network. After that, the callback keeps a set of
 * matching networks and updates the flag as they appear and disappear. unregisterNetworkCallback
 * stops these updates but leaves the flag at its last value.
 */
package com.t.book.core.model.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

class ReachabilityRepositoryImpl constructor(
    val context: Context,
): ReachabilityRepository {

    /**
     * Because of the nullable cast, a missing service makes the register and unregister calls skip
     * the ConnectivityManager.
     */
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    override var isReachable: Boolean = true
        private set

    override fun registerNetworkCallback() {
        isReachable = checkIsReachableOnStart()
        availableNetworks.clear()

        // Transport types in one request are alternatives, so a network with internet capability
        // qualifies over either Wi-Fi or cellular.
        val request: NetworkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()

        connectivityManager?.registerNetworkCallback(request, networkCallback)
    }

    override fun unregisterNetworkCallback() {
        connectivityManager?.unregisterNetworkCallback(networkCallback)
    }

    /**
     * Example: with Wi-Fi and cellular both up, losing Wi-Fi leaves cellular in the set, so
     * isReachable stays true.
     */
    private val availableNetworks = mutableSetOf<Network>()

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            availableNetworks.add(network)
            isReachable = true

        }

        // The flag stays true while any matching network remains available.
        override fun onLost(network: Network) {
            super.onLost(network)
            availableNetworks.remove(network)
            isReachable = availableNetworks.isNotEmpty()
        }

        override fun onUnavailable() {
            super.onUnavailable()
            isReachable = false
        }

    }


    /**
     * Only the active network is checked, and it counts only over Wi-Fi or cellular. If there is
     * no active network or no capabilities, the result is false.
     */
    private fun checkIsReachableOnStart(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val activeNetwork =
            connectivityManager.getNetworkCapabilities(network) ?: return false
        return when {
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            else -> false
        }
    }

}
