/*
 * Adapts the subscriptions feature's activity interface to the main screen: each UI action is
 * wrapped as a command enqueued on MainViewCommandProcessor, so the feature does not hold the
 * activity itself.
 */
package com.t.book.rudolph.glue.subscriptions.home.repositories

import com.t.book.core.presentation.base.commands.enqueue
import com.t.book.core.presentation.model.analytics.Events
import com.t.book.features.subscriptions.home.domain.SubscriptionsActivityRepository
import com.t.book.rudolph.MainViewCommandProcessor
import com.t.book.rudolph.data.BaseValues
import javax.inject.Inject

class AdapterSubscriptionsActivityRepository @Inject constructor(
    private val mainViewCommandProcessor: MainViewCommandProcessor,
) : SubscriptionsActivityRepository {

    /**
     * The lambda receives the main view once the processor delivers the command.
     */
    override fun startClickSound() {
        mainViewCommandProcessor.enqueue { main ->
            main.startClickSound()
        }
    }

    /**
     * Opens a fixed terms-of-use page through the main view.
     */
    override fun openTermsOfUse() {
        mainViewCommandProcessor.enqueue { activity ->
            activity.openLink("https://publisher.example/terms")
        }
    }

    override fun openPrivacyPolicy() {
        mainViewCommandProcessor.enqueue { activity ->
            activity.openLink("https://publisher.example/privacy")
        }
    }

    /**
     * Logs a button event with an extra value; the overload below logs the event alone.
     */
    override fun logFirebaseButtonEvent(
        events: Events.Buttons,
        value: String
    ) {
        mainViewCommandProcessor.enqueue { main ->
            main.logFirebaseButtonEvent(
                event = events,
                value = value
            )
        }
    }

    override fun logFirebaseButtonEvent(events: Events.Buttons) {
        mainViewCommandProcessor.enqueue { main ->
            main.logFirebaseButtonEvent(
                event = events
            )
        }
    }

    /**
     * Returns the app-wide constant from BaseValues.
     */
    override fun getAppType() = BaseValues.APP_TYPE

    /**
     * Returns a fixed prefix string.
     */
    override fun getSubscriptionPrefix() = "subscription.rudolph:"

}
