/*
 * Turns each language screen button tap into an analytics event named "button". Its value map
 * holds the tapped item, the screen "language_settings" and the action "tap".
 */
package com.t.book.features.languagepicker.domain

import com.t.book.core.model.analytics.AnalyticsEvent

/**
 * Both getters branch on the only subclass, Buttons, so any new subclass must be added to each
 * when expression.
 */
sealed class LanguageScreenEvents: AnalyticsEvent {
    override val name: String
        get() = when (this) {
            is Buttons -> this.button.mName
        }

    override val value: Map<String, String>
        get() = when (this) {
            is Buttons -> this.button.value
        }

    data class Buttons(
        val button: ButtonType
    ) : LanguageScreenEvents() {
        enum class ButtonType {
            BACKWARD, FORWARD, OK;

            /**
             * For example, BACKWARD gives the item "backward".
             */
            val item: String
                get() = when (this) {
                    BACKWARD -> "backward"
                    FORWARD -> "forward"
                    OK -> "ok"
                }

            val value: Map<String, String>
                get() = mapOf(
                    "item" to this.item,
                    "screen" to "language_settings",
                    "action" to "tap"
                )

            val mName: String
                get() = "button"

        }
    }

}
