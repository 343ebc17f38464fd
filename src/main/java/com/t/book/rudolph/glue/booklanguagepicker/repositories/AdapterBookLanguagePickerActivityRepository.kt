/*
 * Lets the book language picker trigger effects at the activity level without holding a reference
 * to the activity. Each call wraps its work in a Command and enqueues it on
 * MainViewCommandProcessor instead of calling the activity directly. The arguments are captured in
 * the lambda at the time the command is enqueued.
 */
package com.t.book.rudolph.glue.booklanguagepicker.repositories

import com.t.book.core.presentation.base.commands.Command
import com.t.book.core.presentation.model.analytics.Events
import com.t.book.features.booklanguagepicker.domain.BookLanguagePickerActivityRepository
import com.t.book.rudolph.MainActivity
import com.t.book.rudolph.MainViewCommandProcessor
import javax.inject.Inject

class AdapterBookLanguagePickerActivityRepository @Inject constructor(
    private val mainViewCommandProcessor: MainViewCommandProcessor,
) : BookLanguagePickerActivityRepository {

    override fun startClickSound() {
        // The command expects the view it receives to be a MainActivity, and any other type makes
        // this cast throw.
        mainViewCommandProcessor.enqueue(Command { view ->
            (view as MainActivity).startClickSound()
        })
    }

    override fun setBackgroundSaturation(value: Float) {
        // The value is captured by the lambda, so the saturation applied is the one passed in when
        // this method was called.
        mainViewCommandProcessor.enqueue(Command { view ->
            (view as MainActivity).setBackgroundSaturation(value)
        })
    }

    override fun logFirebaseButtonEvent(events: Events.Buttons, value: String) {
        mainViewCommandProcessor.enqueue(Command { view ->
            (view as MainActivity).logFirebaseButtonEvent(events, value)
        })
    }

    override fun openAppPlayStoreByPackageName(packageName: String) {
        mainViewCommandProcessor.enqueue(Command { view ->
            (view as MainActivity).openAppPlayStoreByPackageName(packageName)
        })
    }
}
