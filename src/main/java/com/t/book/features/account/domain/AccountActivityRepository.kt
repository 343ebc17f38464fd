package com.t.book.features.account.domain

import com.t.book.core.model.AppType

/**
 * Activity-level services of the account screen: sounds, links, background saturation, and the
 * app type and Sign in with Apple settings.
 */
interface AccountActivityRepository {
    fun startClickSound()

    fun openLink(link: String)

    val appType: AppType

    fun setBackgroundSaturation(value: Float)

    val appleClientId: String

    val appleRedirectUri: String
}
