package com.t.book.features.signin.domain

/**
 * Activity-level services of the sign-in screen. serverAuthCode is the server client id that the
 * Google sign-in request asks a server auth code for.
 */
interface SignInActivityRepository {
    fun setBackgroundSaturation(value: Float)

    fun startClickSound()

    fun openPrivacyPolicyLink()

    val serverAuthCode: String
}
