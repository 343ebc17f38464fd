/*
 * Lets the tutorial feature play the click sound by queuing a command for MainActivity on the main
 * view command processor.
 */
package com.t.book.rudolph.glue.tutorial.repositories

import com.t.book.core.presentation.base.commands.enqueue
import com.t.book.features.tutorial.domain.TutorialActivityRepository
import com.t.book.rudolph.MainActivity
import com.t.book.rudolph.MainViewCommandProcessor
import javax.inject.Inject

class AdapterTutorialActivityRepository @Inject constructor(
    private val mainViewCommandProcessor: MainViewCommandProcessor
) : TutorialActivityRepository {

    override fun startClickSound() {
        // The sound call runs inside the queued lambda on whatever MainActivity the processor
        // supplies, so this class holds no reference to the activity.
        mainViewCommandProcessor.enqueue { view: MainActivity ->
            view.startClickSound()
        }
    }
}
