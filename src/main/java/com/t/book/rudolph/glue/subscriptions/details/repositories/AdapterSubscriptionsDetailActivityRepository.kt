/*
 * Gives subscription details the click sound and the app type without holding a MainActivity
 * reference.
 */
package com.t.book.rudolph.glue.subscriptions.details.repositories

import com.t.book.core.presentation.base.commands.Command
import com.t.book.features.subscriptions.detail.domain.SubscriptionsDetailActivityRepository
import com.t.book.rudolph.MainActivity
import com.t.book.rudolph.MainViewCommandProcessor
import com.t.book.rudolph.data.BaseValues
import javax.inject.Inject

class AdapterSubscriptionsDetailActivityRepository @Inject constructor(
    private val mainViewCommandProcessor: MainViewCommandProcessor
) : SubscriptionsDetailActivityRepository {

    /**
     * Queues a Command on MainViewCommandProcessor instead of calling the activity; execute casts
     * the view it receives to MainActivity before calling startClickSound.
     */
    override fun startClickSound() =
        mainViewCommandProcessor.enqueue(object : Command<Any> {
            override fun execute(view: Any) {
                (view as MainActivity).startClickSound()
            }
        })

    /**
     * Fixed at BaseValues.APP_TYPE, not read from preferences.
     */
    override val appType = BaseValues.APP_TYPE
}
