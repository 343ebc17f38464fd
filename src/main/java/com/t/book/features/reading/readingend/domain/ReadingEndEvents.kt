/*
 * Defines analytics events for the reading end screen; each button tap becomes an event named
 * "button" whose parameters come from its ButtonType.
 */
package com.t.book.features.reading.readingend.domain

import com.t.book.core.model.analytics.AnalyticsEvent

sealed class ReadingEndEvents(override val name: String, override val value: Map<String, String>) :
    AnalyticsEvent {
    data class Buttons(val button: ButtonType) : ReadingEndEvents(button.mName, button.value) {

        enum class ButtonType {
            FACEBOOK, INSTAGRAM, PAGES;

            /**
             * The when is exhaustive, so a new constant needs a label here.
             */
            val item: String
                get() =
                    when (this) {
                        FACEBOOK -> "facebook"
                        INSTAGRAM -> "instagram"
                        PAGES -> "pages"
                    }

            val mName: String
                get() = "button"

            /**
             * For example, PAGES yields item=pages, screen=reading_end, action=tap; the screen
             * value separates these taps from reading screen taps.
             */
            val value: Map<String, String>
                get() = mapOf(
                    "item" to item,
                    "screen" to "reading_end",
                    "action" to "tap"
                )
        }
    }

}
