/*
 * Lets the collectibles feature trigger activity-level effects without holding the activity. Each
 * method wraps its call in a Command and enqueues it on MainViewCommandProcessor for execution
 * against MainActivity.
 */
package com.t.book.rudolph.glue.collectibles.repositories

import com.t.book.core.presentation.base.commands.Command
import com.t.book.core.presentation.model.analytics.Events
import com.t.book.features.collectibles.domain.CollectiblesActivityRepository
import com.t.book.rudolph.MainActivity
import com.t.book.rudolph.MainViewCommandProcessor
import javax.inject.Inject

class AdapterCollectiblesActivityRepository @Inject constructor(
    private val mainViewCommandProcessor: MainViewCommandProcessor,
) : CollectiblesActivityRepository {

    /**
     * Returns whatever enqueue returns. The sound plays only when the queued command executes, not
     * at this call.
     */
    override fun startClickSound() =
        mainViewCommandProcessor.enqueue(object : Command<MainActivity> {
            override fun execute(view: MainActivity) {
                view.startClickSound()
            }
        })

    override fun logFirebaseButtonEvent(events: Events.Buttons) =
        mainViewCommandProcessor.enqueue(object : Command<MainActivity> {
            override fun execute(view: MainActivity) {
                view.logFirebaseButtonEvent(events)
            }
        })

    /**
     * The saturation value is captured by the command object and applied unchanged when it runs.
     */
    override fun setBackgroundSaturation(value: Float) =
        mainViewCommandProcessor.enqueue(object : Command<MainActivity> {
            override fun execute(view: MainActivity) {
                view.setBackgroundSaturation(value)
            }
        })
}
