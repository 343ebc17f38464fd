/*
 * Gives the time feature access to main-screen effects: click sound, background saturation and
 * analytics. Each is enqueued as a command on MainViewCommandProcessor, and the icon comes from
 * app resources.
 */
package com.t.book.rudolph.glue.time.repositories

import com.t.book.core.presentation.base.commands.enqueue
import com.t.book.core.presentation.model.analytics.Events
import com.t.book.features.time.domain.TimeActivityRepository
import com.t.book.rudolph.MainViewCommandProcessor
import com.t.book.rudolph.R
import javax.inject.Inject

class AdapterTimeActivityRepository @Inject constructor(
    private val mainViewCommandProcessor: MainViewCommandProcessor
) : TimeActivityRepository {

    override fun startClickSound() {
        mainViewCommandProcessor.enqueue { main ->
            main.startClickSound()
        }
    }

    /**
     * Passes the float through unchanged; this class does not check its range.
     */
    override fun setBackgroundSaturation(value: Float) {
        mainViewCommandProcessor.enqueue { main ->
            main.setBackgroundSaturation(
                value = value
            )
        }
    }

    override fun logFirebaseButtonEvent(events: Events.Buttons) {
        mainViewCommandProcessor.enqueue { main ->
            main.logFirebaseButtonEvent(
                event = events
            )
        }
    }

    /**
     * Returns this app's drawable resource id for the time icon.
     */
    override fun getTimeIcon(): Int = R.drawable.ic_rudolph_time

}
