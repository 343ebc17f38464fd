/*
 * Defines the analytics events the reading screen reports, each with an event name and a string
 * map of parameters for AnalyticsEvent. Button taps take both from their ButtonType, while repeat,
 * image and word events build their maps from constructor values.
 */
package com.t.book.features.reading.reading.domain

import com.t.book.core.model.analytics.AnalyticsEvent

sealed class ReadingEvents(override val name: String, override val value: Map<String, String>) :
    AnalyticsEvent {
    data class Buttons(val button: ButtonType) :
        ReadingEvents(button.mName, button.value) {

        enum class ButtonType {
            PAUSE, NEXT, PREVIOUS, SUBSCRIPTION;

            /**
             * Label stored under the "item" key; the when is exhaustive, so a new constant needs a
             * label here.
             */
            val item: String
                get() =
                    when (this) {
                        PAUSE -> "pause"
                        NEXT -> "next"
                        PREVIOUS -> "previous"
                        SUBSCRIPTION -> "subscription"
                    }

            /**
             * The same for every constant, so all button taps share the event name "button" and
             * differ only in their parameters.
             */
            val mName: String
                get() = "button"

            /**
             * Built on each access; for example, NEXT yields item=next, screen=reading,
             * action=tap.
             */
            val value: Map<String, String>
                get() = mapOf(
                    "item" to item,
                    "screen" to "reading",
                    "action" to "tap"
                )
        }
    }

    /**
     * A null dialog is sent as the text "null" through toString, not left out.
     */
    data class RepeatButton(val dialog: String?) :
        ReadingEvents("repeat_button", mapOf("dialog" to dialog.toString()))

    data class Image(val tag: String, val page: String) :
        ReadingEvents(
            "image",
            mapOf(
                "tag" to tag,
                "action" to "tap",
                "page" to page
            )
        )

    /**
     * The word goes under the "item" key, not under "word".
     */
    data class Word(val word: String, val page: String) :
        ReadingEvents(
            "word",
            mapOf(
                "item" to word,
                "action" to "tap",
                "page" to page
            )
        )
}
