package com.t.book.core.presentation.utils.analytics

import android.util.Log

/**
 * App-wide debug log; every message goes to logcat under the caller's tag.
 */
object Logger {

    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
