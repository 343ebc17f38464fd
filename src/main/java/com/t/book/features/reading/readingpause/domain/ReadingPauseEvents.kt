/*
 * Defines the analytics events for the reading pause screen through one subtype, Buttons, whose
 * event name is "button" and whose parameters give the tapped item, screen "reading_pause" and
 * action "tap".
 */
package com.t.book.features.reading.readingpause.domain

import com.t.book.core.model.analytics.AnalyticsEvent

sealed class ReadingPauseEvents : AnalyticsEvent {
    data class Buttons(
        val button: ButtonType
    ) : ReadingPauseEvents() {

        enum class ButtonType {
            TUTORIAL,
            PAGES,
            RESTART,
            CONTINUE,
            SOUND;

            val mName: String
                get() = "button"

            val item: String
                get() = when (this) {
                    PAGES -> "pages"
                    TUTORIAL -> "tutorial"
                    RESTART -> "restart"
                    CONTINUE -> "continue"
                    SOUND -> "sound"
                }

            val value: Map<String, String>
                get() = mapOf(
                    "item" to item,
                    "screen" to "reading_pause",
                    "action" to "tap"
                )
        }
    }

    /**
     * The when needs no else branch because Buttons is the only subtype, so adding another subtype
     * forces a new branch here and in value.
     */
    override val name: String
        get() = when (this) {
            is Buttons -> button.mName
        }

    override val value: Map<String, String>
        get() = when (this) {
            is Buttons -> button.value
        }
}
