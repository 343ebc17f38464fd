package com.t.book.core.presentation.model

/**
 * Entry keys of the successful-purchase form, one per field.
 */
data class GoogleEntrySuccess(
    val purchaseDate: String,
    val productId: String,
    val system: String,
    val deviceId: String,
    val deviceLocale: String,
    val appVersion: String,
    val appLanguage: String,
    val note: String,
) : GoogleEntry()
