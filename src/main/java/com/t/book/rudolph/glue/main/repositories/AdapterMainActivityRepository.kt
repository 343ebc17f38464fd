/*
 * Bridges the main feature's MainActivityRepository calls to MainActivity without holding a
 * reference to it. The view actions (analytics logging, click sound, background music, the math
 * and update dialogs, and background saturation) are enqueued on MainViewCommandProcessor as
 * anonymous Commands. Each Command's execute casts the view it receives to MainActivity and
 * forwards the arguments captured at call time. getAppType and getSecondaryAppPackageList answer
 * immediately without touching the processor, and four navigation and animation hooks have empty
 * bodies.
 */
package com.t.book.rudolph.glue.main.repositories

import com.t.book.core.model.AppType
import com.t.book.core.presentation.base.commands.Command
import com.t.book.core.presentation.model.analytics.Events
import com.t.book.features.main.domain.repositories.MainActivityRepository
import com.t.book.rudolph.MainActivity
import com.t.book.rudolph.MainViewCommandProcessor
import com.t.book.rudolph.data.BaseValues

import javax.inject.Inject

class AdapterMainActivityRepository @Inject constructor(
    private val mainViewCommandProcessor: MainViewCommandProcessor
) : MainActivityRepository {

    /**
     * Reads the value from BaseValues rather than from any stored setting, so every call returns
     * the same app type.
     */
    override fun getAppType(): AppType = BaseValues.APP_TYPE
    /**
     * The same two package names are returned on every call.
     */
    override fun getSecondaryAppPackageList(): List<String> =
        listOf("com.t.color.rudolph", "com.t.book.skrynia")

    /**
     * language, soundState and readingMode arrive as strings and are passed to MainActivity
     * unchanged when the command executes.
     */
    override fun logAllPropertiesOnStart(language: String, soundState: String, readingMode: String) {
        mainViewCommandProcessor.enqueue(object : Command<Any> {
            override fun execute(view: Any) {
                (view as MainActivity).logAllPropertiesOnStart(language, soundState, readingMode)
            }
        })
    }

    override fun startClickSound() {
        mainViewCommandProcessor.enqueue(object : Command<Any> {
            override fun execute(view: Any) {
                (view as MainActivity).startClickSound()
            }
        })
    }

    override fun logFirebaseButtonEvent(event: Events.Buttons) {
        mainViewCommandProcessor.enqueue(object : Command<Any> {
            override fun execute(view: Any) {
                (view as MainActivity).logFirebaseButtonEvent(event)
            }
        })
    }

    override fun startBackgroundMusic() {
        mainViewCommandProcessor.enqueue(object : Command<Any> {
            override fun execute(view: Any) {
                (view as MainActivity).startBackgroundMusic()
            }
        })
    }

    override fun stopBackgroundMusic() {
        mainViewCommandProcessor.enqueue(object : Command<Any> {
            override fun execute(view: Any) {
                (view as MainActivity).stopBackgroundMusic()
            }
        })
    }

    override fun logFirebasePropertiesEvent(event: Events.AppProperties, eventValue: String) {
        mainViewCommandProcessor.enqueue(object : Command<Any> {
            override fun execute(view: Any) {
                (view as MainActivity).logFirebasePropertiesEvent(event, eventValue)
            }
        })
    }

    /**
     * The activity receives a new lambda that calls onSuccessEvent, so the caller's callback runs
     * only if and when MainActivity invokes that lambda.
     */
    override fun createMathExpressionDialog(onSuccessEvent: () -> Unit) {
        mainViewCommandProcessor.enqueue(object : Command<Any> {
            override fun execute(view: Any) {
                (view as MainActivity).createMathExpressionDialog { onSuccessEvent.invoke() }
            }
        })
    }

    override fun navigateToCustomColoringPageSelection() {
    }

    override fun startActivityOutAnimationIfNeeded() {
    }

    override fun startActivityInAnimationIfNeeded() {
    }

    override fun hideRecyclerViewIndicatorIfNeeded() {
    }

    override fun startUpdateDialog() {
        mainViewCommandProcessor.enqueue(object : Command<Any> {
            override fun execute(view: Any) {
                (view as MainActivity).startUpdateDialog()
            }
        })
    }

    /**
     * value is forwarded as given; nothing here limits it to a range.
     */
    override fun setBackgroundSaturation(value: Float) {
        mainViewCommandProcessor.enqueue(object : Command<Any> {
            override fun execute(view: Any) {
                (view as MainActivity).setBackgroundSaturation(value)
            }
        })
    }
}
