/*
 * Adapts the coloring page selection feature's activity repository to this app. Click sound,
 * background music, saturation and button logging are each wrapped in a lambda that is passed to
 * the main view command processor's enqueue, so the feature never calls the view itself. The app
 * identifier and version name are fixed literals returned directly.
 */
package com.t.book.rudolph.glue.coloring.coloringpageselection.repositories

import com.t.book.core.presentation.base.commands.enqueue
import com.t.book.core.presentation.model.analytics.Events
import com.t.book.features.coloring.coloringpageselection.domain.ColoringPageSelectionActivityRepository
import com.t.book.rudolph.MainViewCommandProcessor
import javax.inject.Inject

class AdapterColoringPageSelectionActivityRepository @Inject constructor(
    private val mainViewCommandProcessor: MainViewCommandProcessor
) : ColoringPageSelectionActivityRepository {

    override fun startClickSound() {
        mainViewCommandProcessor.enqueue { view ->
            view.startClickSound()
        }
    }

    override fun logFirebaseButtonEvent(events: Events.Buttons) {
        mainViewCommandProcessor.enqueue { view ->
            view.logFirebaseButtonEvent(events)
        }
    }

    /**
     * Returns a constant instead of reading any configuration, so it needs no view and does not go
     * through enqueue.
     */
    override fun getAppIdentifier(): String {
        return "rudolph"
    }

    override fun setBackgroundSaturation(value: Float) {
        mainViewCommandProcessor.enqueue { view ->
            view.setBackgroundSaturation(value)
        }
    }

    override fun getVersionName(): String {
        return "2.0.13"
    }

    override fun startBackgroundMusic() {
        mainViewCommandProcessor.enqueue { view ->
            view.startBackgroundMusic()
        }
    }
}
