/*
 * Turns the coloring screen's requests for click sound, music, analytics and background saturation
 * into commands queued on MainViewCommandProcessor. Each method builds an anonymous Command that
 * captures its arguments and forwards them to MainActivity once the processor executes it. The
 * effect therefore happens at execution time, not when the method is called.
 */
package com.t.book.rudolph.glue.coloring.coloring.repositories

import com.t.book.core.presentation.base.commands.Command
import com.t.book.core.presentation.model.analytics.Events
import com.t.book.features.coloring.coloring.domain.ColoringActivityRepository
import com.t.book.rudolph.MainActivity
import com.t.book.rudolph.MainViewCommandProcessor
import javax.inject.Inject

class AdapterColoringActivityRepository @Inject constructor(
    private val mainViewCommandProcessor: MainViewCommandProcessor
) : ColoringActivityRepository {

    override fun startClickSound() {
        mainViewCommandProcessor.enqueue(
            object : Command<Any> {
                // The cast requires the processor to hand over a MainActivity; any other view type
                // throws ClassCastException here, and the same holds for every command in this
                // class.
                override fun execute(view: Any) {
                    (view as MainActivity).startClickSound()
                }
            }
        )
    }

    override fun logFirebaseButtonEvent(events: Events.Buttons) {
        mainViewCommandProcessor.enqueue(
            object : Command<Any> {
                override fun execute(view: Any) {
                    (view as MainActivity).logFirebaseButtonEvent(events)
                }
            }
        )
    }

    override fun setBackgroundSaturation(value: Float) {
        mainViewCommandProcessor.enqueue(
            object : Command<Any> {
                // value is captured when the command is created, so each call enqueues its own
                // command carrying its own saturation value.
                override fun execute(view: Any) {
                    (view as MainActivity).setBackgroundSaturation(value)
                }
            }
        )
    }

    override fun startBackgroundMusic() {
        mainViewCommandProcessor.enqueue(
            object : Command<Any> {
                override fun execute(view: Any) {
                    (view as MainActivity).startBackgroundMusic()
                }
            }
        )
    }

}
