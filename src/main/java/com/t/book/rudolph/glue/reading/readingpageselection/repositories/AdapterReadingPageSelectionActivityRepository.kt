/*
 * Adapts the page-selection feature's activity repository to the main view. Each side effect
 * (click sound, background music, background saturation, analytics logging) is wrapped in a lambda
 * and handed to the main view command processor through enqueue. The icon and version getters
 * return fixed values directly without touching the view.
 */
package com.t.book.rudolph.glue.reading.readingpageselection.repositories

import com.t.book.core.presentation.base.commands.enqueue
import com.t.book.core.presentation.model.analytics.Events
import com.t.book.core.theme.R
import com.t.book.features.reading.readingpageselection.domain.ReadingPageSelectionActivityRepository
import com.t.book.rudolph.MainViewCommandProcessor
import javax.inject.Inject

class AdapterReadingPageSelectionActivityRepository @Inject constructor(
    private val mainViewCommandProcessor: MainViewCommandProcessor
) : ReadingPageSelectionActivityRepository {
    override fun startClickSound() {
        // The view is reached only inside the lambda given to enqueue, so this adapter never holds
        // a view reference of its own.
        mainViewCommandProcessor.enqueue { view ->
            view.startClickSound()
        }
    }

    override fun getCollectiblesIcon(): Int {
        return R.drawable.ic_fish
    }

    override fun logFirebaseButtonEvent(events: Events.Buttons) {
        mainViewCommandProcessor.enqueue { view ->
            view.logFirebaseButtonEvent(events)
        }
    }

    override fun logFirebasePropertiesEvent(events: Events.AppProperties, readingMode: String) {
        mainViewCommandProcessor.enqueue { view ->
            view.logFirebasePropertiesEvent(events, readingMode)
        }
    }

    override fun setBackgroundSaturation(value: Float) {
        mainViewCommandProcessor.enqueue { view ->
            view.setBackgroundSaturation(value)
        }
    }

    /**
     * The version is a constant written here, so the returned value changes only when this line is
     * edited.
     */
    override fun getVersionName(): String {
        return "2.0.13"
    }

    override fun startBackgroundMusic() {
        mainViewCommandProcessor.enqueue { view ->
            view.startBackgroundMusic()
        }
    }
}
