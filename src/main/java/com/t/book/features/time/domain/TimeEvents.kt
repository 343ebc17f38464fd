/*
 * Analytics events for the time screen. A Buttons event is always named "button", and its
 * parameters come from the tapped button, so OK gives item "ok", screen "time", action "tap". The
 * name and value getters both dispatch on the sealed subtype, so a new subtype must be added to
 * each when.
 */
package com.t.book.features.time.domain

import com.t.book.core.model.analytics.AnalyticsEvent

sealed class TimeEvents: AnalyticsEvent {

    data class Buttons(val button: ButtonType) : TimeEvents() {
        enum class ButtonType {
            OK,
            RESET;

            fun getValue(): Map<String, String> = mapOf(
                "item" to item,
                "screen" to "time",
                "action" to "tap")

            val item: String
                get() = when (this) {
                    OK -> "ok"
                    RESET -> "reset"
                }

            val mName: String
                get() = "button"

        }
    }

    override val name: String
        get() = when(this) {
            is Buttons -> this.button.mName
        }

    override val value: Map<String, String>
        get() = when (this) {
            is Buttons -> button.getValue()
        }
}
