/*
 * Models taps on coloring pause screen buttons as analytics events, with the event name and
 * parameter map taken from the tapped button type.
 */
package com.t.book.features.coloring.coloringpause.domain

import com.t.book.core.model.analytics.AnalyticsEvent

sealed class ColoringPauseEvents : AnalyticsEvent {

    data class Buttons(val button: ButtonType) : ColoringPauseEvents() {

        enum class ButtonType(
            val item: String
        ) {
            TUTORIAL("tutorial"),
            PAGES("pages"),
            RESTART("restart"),
            CONTINUE("continue"),
            SOUND("sound");

            /**
             * Every button sends the same screen and action and only the item differs, e.g.
             * RESTART gives item restart, screen reading_pause, action tap.
             */
            fun getValue() = mapOf(
                "item" to item,
                "screen" to "reading_pause",
                "action" to "tap"
            )

            fun getMName()= "button"

        }
    }

    override val name: String
        get() = when (this) {
            is Buttons -> this.button.getMName()
        }

    override val value: Map<String, String>
        get() = when (this) {
            is Buttons -> this.button.getValue()
        }
}
