/*
 * Every method except getPauseIcon only passes mainViewCommandProcessor.enqueue a lambda naming
 * the matching action with the same arguments, so this class does none of the work itself and
 * returns nothing. getPauseIcon instead answers at once with a drawable id from this app's R.
 */
package com.t.book.rudolph.glue.reading.readingpause.repositorties

import com.t.book.core.presentation.base.commands.enqueue
import com.t.book.core.presentation.model.analytics.Events
import com.t.book.features.reading.readingpause.domain.ReadingPauseActivityRepository
import com.t.book.rudolph.MainViewCommandProcessor
import com.t.book.rudolph.R
import javax.inject.Inject

/**
 * Passes the reading pause's effects to MainActivity through the command processor.
 */
class AdapterReadingPauseActivityRepository @Inject constructor(
    private val mainViewCommandProcessor: MainViewCommandProcessor
) : ReadingPauseActivityRepository {

    override fun onPauseDialogClose() {
        mainViewCommandProcessor.enqueue { onPauseDialogClose() }
    }

    override fun startBackgroundMusic() {
        mainViewCommandProcessor.enqueue { startBackgroundMusic() }
    }

    override fun stopBackgroundMusic() {
        mainViewCommandProcessor.enqueue { stopBackgroundMusic() }
    }

    override fun logFirebaseButtonEvent(events: Events.Buttons) {
        // The lambda captures events, so the action enqueue runs gets the value passed to this
        // call.
        mainViewCommandProcessor.enqueue { logFirebaseButtonEvent(events) }
    }

    override fun logFirebasePropertiesEvent(events: Events.AppProperties, eventValue: String) {
        mainViewCommandProcessor.enqueue { logFirebasePropertiesEvent(events, eventValue) }
    }

    override fun startClickSound() {
        mainViewCommandProcessor.enqueue { startClickSound() }
    }

    /**
     * Bypasses the command processor, so the caller gets the id synchronously.
     */
    override fun getPauseIcon(): Int = R.drawable.ic_rudolph_pause
}
