/*
 * Defines the page-selection screen's analytics events as an AnalyticsEvent sealed hierarchy.
 * Button taps and page selections each supply an event name and a string map of parameters.
 */
package com.t.book.features.reading.readingpageselection.domain

import com.t.book.core.model.analytics.AnalyticsEvent

sealed class ReadPagesEvents : AnalyticsEvent {

    data class Buttons(val button: ButtonType) : ReadPagesEvents() {

        /**
         * Every constant uses the same mName, so all button taps share the event name "button" and
         * differ only in the item parameter.
         */
        enum class ButtonType(val mName: String, val item: String) {
            CLOSE(mName = "button", item = "close"),
            PROGRESS(mName = "button", item = "progress"),
            COLLECTIBLES(mName = "button", item = "collectibles"),
            TIME(mName = "button", item = "time"),
            NEXT_PAGE(mName = "button", item = "next_page"),
            NARRATOR(mName = "button", item = "narrator"),
            AUTO_PLAY(mName = "button", item = "auto_play");

            /**
             * The map is built anew on each read, e.g. CLOSE gives {item=close, screen=read_pages,
             * action=tap}.
             */
            val value: Map<String, String>
                get() = mapOf(
                    "item" to item,
                    "screen" to "read_pages",
                    "action" to "tap"
                )
        }

        override val name: String
            get() = button.mName

        override val value: Map<String, String>
            get() = button.value
    }


    data class Page(
        val page: Int,
        val isRead: Boolean
    ) : ReadPagesEvents() {

        override val name: String
            get() = "page_select"

        /**
         * All values are strings, e.g. Page(5, false) gives {page=5, screen=read_pages,
         * action=select, isRead=false}.
         */
        override val value: Map<String, String>
            get() = mapOf(
                "page" to page.toString(),
                "screen" to "read_pages",
                "action" to "select",
                "isRead" to isRead.toString()
            )
    }
}
