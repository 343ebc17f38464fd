package com.t.book.core.presentation.model

/**
 * Entry keys of the failed-purchase form, one per field.
 */
data class GoogleEntryFailed(
    val reason: String,
    val error: String,
    val system: String,
    val deviceId: String,
    val deviceLocale: String,
    val appVersion: String,
    val appLanguage: String,
    val note: String,
) : GoogleEntry()
