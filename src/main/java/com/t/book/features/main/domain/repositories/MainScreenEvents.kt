/*
 * Defines the main screen's analytics events as a sealed type whose name and value come from a
 * button enum. Every event has the name "button" and a map keyed item, screen and action.
 */
package com.t.book.features.main.domain.repositories

import com.t.book.core.model.analytics.AnalyticsEvent

sealed class MainScreenEvents : AnalyticsEvent {
    /**
     * No else branch is needed, because Buttons is the only subclass of this sealed class.
     */
    override val name
        get() = when (this) {
            is Buttons -> button.mName
        }
    override val value
        get() = when (this) {
            is Buttons -> button.value
        }

    data class Buttons(val button: ButtonType) : MainScreenEvents() {
        enum class ButtonType {
            ACCOUNT,
            LANGUAGE,
            SOUND,
            INFO,
            OUR_PRODUCTS,
            GO;

            private val item: String
                get() = when (this) {
                    INFO -> "info"
                    LANGUAGE -> "language"
                    SOUND -> "sound"
                    OUR_PRODUCTS -> "our_products"
                    ACCOUNT -> "account"
                    GO -> "go"
                }
            val mName: String
                get() = "button"
            /**
             * For SOUND, this yields item "sound", screen "main" and action "tap".
             */
            val value: Map<String, String>
                get() = mapOf(
                    "item" to this.item,
                    "screen" to ("main"),
                    "action" to ("tap")
                )
        }
    }
}
