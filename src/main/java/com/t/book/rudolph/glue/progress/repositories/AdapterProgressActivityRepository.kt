/*
 * Adapts the progress feature's activity-facing repository to this app by wrapping each side
 * effect in a Command addressed to MainActivity and handing it to MainViewCommandProcessor, rather
 * than calling the activity directly. Each call only enqueues; the same-named MainActivity method
 * runs when the processor executes the command.
 */
package com.t.book.rudolph.glue.progress.repositories

import com.t.book.core.presentation.base.commands.Command
import com.t.book.core.presentation.model.analytics.Events
import com.t.book.features.progress.domain.ProgressActivityRepository
import com.t.book.rudolph.MainActivity
import com.t.book.rudolph.MainViewCommandProcessor
import com.t.book.rudolph.R
import javax.inject.Inject

class AdapterProgressActivityRepository @Inject constructor(
    private val mainViewCommandProcessor: MainViewCommandProcessor
) : ProgressActivityRepository {

    override fun logFirebaseButtonEvent(events: Events.Buttons) {
        mainViewCommandProcessor.enqueue(Command<MainActivity> {
            logFirebaseButtonEvent(events)
        })
    }

    override fun startClickSound() {
        mainViewCommandProcessor.enqueue(Command<MainActivity> {
            startClickSound()
        })
    }

    override fun setBackgroundSaturation(value: Float) {
        mainViewCommandProcessor.enqueue(Command<MainActivity> {
            setBackgroundSaturation(value)
        })
    }

    /**
     * A getter, so the drawable id is looked up on each read; it comes from this app's R class,
     * which lets the shared progress feature show this book's own icon.
     */
    override val progressIcon: Int
        get() = R.drawable.ic_rudolph_progress
}
