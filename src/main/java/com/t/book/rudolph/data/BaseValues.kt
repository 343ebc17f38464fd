/*
 * Holds app-wide constants for this book app: its app type, the package names of this app and two
 * related apps, external page links, sign-in client identifiers and a prefix for subscription
 * product identifiers.
 */
package com.t.book.rudolph.data

import com.t.book.core.model.AppType

object BaseValues {
    /**
     * This is a val rather than a const because a const can only hold a primitive or a String, not
     * an enum value.
     */
    val APP_TYPE = AppType.BOOK

    const val APP_PACKAGE = "com.t.book.rudolph"
    const val SKRYNIA_APP_PACKAGE = "com.t.book.skrynia"
    const val RUDOLPH_COLORING_APP_PACKAGE = "com.t.color.rudolph"

    const val TERMS_OF_USE_URL = "https://publisher.example/terms"
    const val PRIVACY_POLICY_URL = "https://publisher.example/privacy"
    /**
     * There is one profile link for each of the UA, EN and PL suffixes.
     */
    const val INSTAGRAM_UA_URL = "https://www.instagram.com/example_ua"
    const val INSTAGRAM_EN_URL = "https://www.instagram.com/example_en"
    const val INSTAGRAM_PL_URL = "https://www.instagram.com/example_pl"
    const val FACEBOOK_URL = "https://www.facebook.com/examplepublisher"
    const val APPLE_REDIRECT_URI = "https://publisher.example/siwa"

    const val APPLE_CLIENT_ID = "YOUR_APPLE_CLIENT_ID"
    const val SERVER_AUTH_CODE = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
    const val SUBSCRIPTION_PREFIX = "subscription.rudolph:"
}
