/*
 * Carries the coloring pause feature's view-side requests to this app's main view. Dialog close,
 * starting and stopping background music, click sound and analytics logging are each wrapped in a
 * lambda passed to the main view command processor's enqueue, rather than calling the view
 * directly. The pause icon is the only value answered locally, as a drawable resource id from this
 * app's resources.
 */
package com.t.book.rudolph.glue.coloring.coloringpause.repositories

import com.t.book.core.presentation.base.commands.enqueue
import com.t.book.core.presentation.model.analytics.Events
import com.t.book.features.coloring.coloringpause.domain.ColoringPauseActivityRepository
import com.t.book.rudolph.MainViewCommandProcessor
import com.t.book.rudolph.R
import javax.inject.Inject

class AdapterColoringPauseActivityRepository @Inject constructor(
    private val mainViewCommandProcessor: MainViewCommandProcessor
) : ColoringPauseActivityRepository {

    override fun onPauseDialogClose() {
        mainViewCommandProcessor.enqueue { view ->
            view.onPauseDialogClose()
        }
    }

    override fun startBackgroundMusic() {
        mainViewCommandProcessor.enqueue { view ->
            view.startBackgroundMusic()
        }
    }

    override fun stopBackgroundMusic() {
        mainViewCommandProcessor.enqueue { view ->
            view.stopBackgroundMusic()
        }
    }

    override fun logFirebaseButtonEvent(events: Events.Buttons) {
        mainViewCommandProcessor.enqueue { view ->
            view.logFirebaseButtonEvent(events)
        }
    }

    /**
     * The lambda captures both the event and its string value and forwards them together to the
     * view.
     */
    override fun logFirebasePropertiesEvent(events: Events.AppProperties, eventValue: String) {
        mainViewCommandProcessor.enqueue { view ->
            view.logFirebasePropertiesEvent(events, eventValue)
        }
    }

    override fun startClickSound() {
        mainViewCommandProcessor.enqueue { view ->
            view.startClickSound()
        }
    }

    override fun getPauseIcon(): Int = R.drawable.ic_rudolph_pause
}
