/*
 * Paywall analytics events, each giving the AnalyticsEvent contract a name and a string parameter
 * map. Button and link taps hand both off to their enum constant, which builds the map from its
 * own item, the shared screen constant and a tap action. Plan choice and purchase errors build
 * theirs inline. For example, Buttons(SUBSCRIBE) yields name "button" and {item=subscribe,
 * screen=paywall, action=tap}.
 */
package com.t.book.features.subscriptions.home.domain

import com.t.book.core.model.analytics.AnalyticsEvent

sealed class PaywallEvents : AnalyticsEvent {
    data class Buttons(val button: ButtonType): PaywallEvents() {
        enum class ButtonType(val item: String) {
            CLOSE("close"),
            MORE("more"),
            SUBSCRIBE("subscribe"),
            DETAILS("details"),
            RESTORE("restore");

            val value: Map<String, String>
                get() = mapOf("item" to item, "screen" to screen, "action" to "tap")

            val mName: String
                get() = "button"
        }
    }
    data class Links(val link: LinkType): PaywallEvents() {
        enum class LinkType(val item: String) {
            TERMS("terms"),
            PRIVACY("privacy_policy");

            val value: Map<String, String>
                get() = mapOf("item" to item, "screen" to screen, "action" to "tap")

            val mName: String
                get() = "link"
        }
    }
    /**
     * Reported under the name google_pay, with a map that holds only key and error and no screen
     * or action entries.
     */
    data class PurchaseError(val key: String, val error: String): PaywallEvents() {
        val mName: String
            get() = "google_pay"

        override val value: Map<String, String>
            get() = mapOf("key" to key, "error" to error)
    }
    /**
     * Logged under the same name as a button tap. Only plan goes into its map, so price and
     * discount are not sent.
     */
    data class ChoosedPlan(val plan: String, val price: String, val discount: String)
        : PaywallEvents()

    override val name: String
        get() = when (this) {
            is Buttons -> button.mName
            is Links -> link.mName
            is ChoosedPlan -> "button"
            is PurchaseError -> mName
        }

    override val value: Map<String, String>
        get() = when (this) {
            is Buttons -> button.value
            is Links -> link.value
            is ChoosedPlan -> mapOf("screen" to screen, "item" to "choose_plan", "action" to "tap", "plan" to plan)
            is PurchaseError -> value
        }

    companion object {
        const val screen = "paywall"
    }
}
