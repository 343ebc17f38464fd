/*
 * Gives the reading-end screen fixed social-media addresses and turns its link-opening,
 * button-analytics and click-sound requests into commands queued on the main view command
 * processor. Each command takes a view, casts it to MainActivity and calls the MainActivity method
 * of the same name. These methods only enqueue and return nothing about the outcome.
 */
package com.t.book.rudolph.glue.reading.readingend.repositories

import com.t.book.core.presentation.base.commands.Command
import com.t.book.core.presentation.model.analytics.Events
import com.t.book.features.reading.readingend.domain.ReadingEndActivityRepository
import com.t.book.rudolph.MainActivity
import com.t.book.rudolph.MainViewCommandProcessor
import javax.inject.Inject

class AdapterReadingEndActivityRepository @Inject constructor(
    private val mainViewCommandProcessor: MainViewCommandProcessor
) : ReadingEndActivityRepository {

    /**
     * Each address getter returns the same constant string on every read, with no lookup or state
     * behind it.
     */
    override val facebookUrl: String
        get() = "https://www.facebook.com/example_publisher"

    override val instagramLinkEN: String
        get() = "https://www.instagram.com/example_publisher_en"

    override val instagramLinkPL: String
        get() = "https://www.instagram.com/example_publisher_pl"

    override val instagramLinkUA: String
        get() = "https://www.instagram.com/example_publisher_ua"

    override fun openLink(link: String) {
        // The unchecked cast means execute throws ClassCastException if the processor passes a
        // view that is not a MainActivity; the same rule holds for the two commands below.
        mainViewCommandProcessor.enqueue(object : Command<Any> {
            override fun execute(view: Any) = (view as MainActivity).openLink(link)
        })
    }

    override fun logFirebaseButtonEvent(events: Events.Buttons) {
        mainViewCommandProcessor.enqueue(object : Command<Any> {
            override fun execute(view: Any) = (view as MainActivity).logFirebaseButtonEvent(events)
        })
    }

    override fun startClickSound() {
        mainViewCommandProcessor.enqueue(object : Command<Any> {
            override fun execute(view: Any) = (view as MainActivity).startClickSound()
        })
    }
}
