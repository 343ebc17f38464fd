/*
 * Holds the app bundle id, version and debug flag, which init sets and the getters read. Before
 * init runs, the getters return the field defaults. init also logs the flag at error level.
 */
package com.t.book.core.model.network

import android.util.Log

object BuildConfigValueProvider {

    private var mAppBundleId: String = ""
    private var mAppVersion: String = ""
    private  var mIsDebug: Boolean = false

    fun init(
        appBundleId: String,
        appVersion: String,
        isDebug: Boolean
    ) {
        Log.e("@@@", "isDEbug $isDebug")
        mAppBundleId = appBundleId
        mAppVersion = appVersion
        mIsDebug = isDebug
    }

    fun getAppBundleId(): String = mAppBundleId

    fun getAppVersion(): String = mAppVersion

    fun getIsDebug(): Boolean = mIsDebug
}
