/*
 * Outward actions of the reading end screen: button analytics, click sound, opening links, and the
 * social links it offers.
 */
package com.t.book.features.reading.readingend.domain

import com.t.book.core.presentation.model.analytics.Events

interface ReadingEndActivityRepository {
    fun logFirebaseButtonEvent(events: Events.Buttons)

    val facebookUrl: String

    val instagramLinkEN: String

    val instagramLinkPL: String

    val instagramLinkUA: String

    fun startClickSound()

    fun openLink(link: String)
}
