/*
 * Reports reachability; its callback is registered and unregistered explicitly.
 */
package com.t.book.core.model.network

interface ReachabilityRepository {
    val isReachable: Boolean
    fun registerNetworkCallback()
    fun unregisterNetworkCallback()
}
