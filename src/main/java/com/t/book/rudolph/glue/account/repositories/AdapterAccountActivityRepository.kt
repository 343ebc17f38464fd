/*
 * Connects the account feature's activity requests to the app's main screen. Each UI action is
 * wrapped in a Command and queued on MainViewCommandProcessor rather than calling the activity
 * directly, while appType and the sign-in values are returned as plain properties. Each queued
 * command casts its view to MainActivity, so it works only when the processor executes it against
 * that activity.
 */
package com.t.book.rudolph.glue.account.repositories

import com.t.book.core.model.AppType
import com.t.book.core.presentation.base.commands.Command
import com.t.book.features.account.domain.AccountActivityRepository
import com.t.book.rudolph.MainActivity
import com.t.book.rudolph.MainViewCommandProcessor
import com.t.book.rudolph.data.BaseValues
import javax.inject.Inject

class AdapterAccountActivityRepository @Inject constructor(
    private val mainViewCommandProcessor: MainViewCommandProcessor,
) : AccountActivityRepository {

    override fun startClickSound() {
        mainViewCommandProcessor.enqueue(object : Command<Any> {
            override fun execute(view: Any) {
                (view as MainActivity).startClickSound()
            }
        })
    }

    /**
     * The command captures link and uses it only when the processor executes the command, not at
     * enqueue time.
     */
    override fun openLink(link: String) {
        mainViewCommandProcessor.enqueue(object : Command<Any> {
            override fun execute(view: Any) {
                (view as MainActivity).openLink(link)
            }
        })
    }

    override val appType: AppType
        get() = BaseValues.APP_TYPE

    override fun setBackgroundSaturation(value: Float) {
        mainViewCommandProcessor.enqueue(object : Command<Any> {
            override fun execute(view: Any) {
                (view as MainActivity).setBackgroundSaturation(value)
            }
        })
    }

    override val appleClientId = "YOUR_APPLE_CLIENT_ID"

    override val appleRedirectUri = "https://app.example/siwa"
}
