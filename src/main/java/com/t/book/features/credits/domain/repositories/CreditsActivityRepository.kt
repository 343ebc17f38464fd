/*
 * Contract for credits-screen effects: build version, background saturation, exit animation and
 * click sound.
 */
package com.t.book.features.credits.domain.repositories

interface CreditsActivityRepository {

    val buildVersion: String

    fun setBackgroundSaturation(value: Float)

    fun startActivityOutAnimationIfNeeded()

    fun startClickSound()
}
