/*
 * Forwards pick-mode side effects, a click sound and analytics button events, to the main view by
 * queueing commands on MainViewCommandProcessor instead of calling a view directly.
 */
package com.t.book.rudolph.glue.pickmode.repositories

import com.t.book.core.presentation.base.commands.Command
import com.t.book.core.presentation.model.analytics.Events
import com.t.book.features.pickmode.domain.PickModeActivityRepository
import com.t.book.rudolph.MainViewCommandProcessor
import javax.inject.Inject

class AdapterPickModeActivityRepository @Inject constructor(
    private val mainViewCommandProcessor: MainViewCommandProcessor
) : PickModeActivityRepository {

    override fun startClickSound() {
        // The processor supplies the view when it runs this command.
        mainViewCommandProcessor.enqueue(
            Command { view -> view.startClickSound() }
        )
    }

    override fun logFirebaseButtonEvent(events: Events.Buttons) {
        // The events value is captured by the lambda and handed to the view unchanged.
        mainViewCommandProcessor.enqueue(
            Command { view -> view.logFirebaseButtonEvent(events) }
        )
    }
}
