/*
 * Serves what the credits screen needs from the activity. Sound and background saturation are
 * queued on MainViewCommandProcessor as commands, while the build version is a fixed string.
 */
package com.t.book.rudolph.glue.credits.repositories

import com.t.book.core.presentation.base.commands.enqueue
import com.t.book.features.credits.domain.repositories.CreditsActivityRepository
import com.t.book.rudolph.MainViewCommandProcessor
import javax.inject.Inject

class AdapterCreditsActivityRepository @Inject constructor(
    private val mainViewCommandProcessor: MainViewCommandProcessor
) : CreditsActivityRepository {
    /**
     * Returns a constant instead of reading it from the build, so it changes only when this line
     * is edited.
     */
    override val buildVersion: String
        get() = "2.0.13"

    override fun startActivityOutAnimationIfNeeded() {
    }

    override fun startClickSound() {
        mainViewCommandProcessor.enqueue { activity ->
            activity.startClickSound()
        }
    }

    override fun setBackgroundSaturation(value: Float) {
        // The value is captured in the queued command and reaches the activity only when that
        // command runs.
        mainViewCommandProcessor.enqueue { activity ->
            activity.setBackgroundSaturation(value)
        }
    }
}
