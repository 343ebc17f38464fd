/*
 * Defines the analytics events the page selection screen sends, each giving the name and string
 * map that AnalyticsEvent requires. Every button tap has the name "button" and the screen
 * "coloring_pages", and page picks are named "page_select".
 */
package com.t.book.features.coloring.coloringpageselection.domain

import com.t.book.core.model.analytics.AnalyticsEvent

sealed class ColoringPageSelectionEvents : AnalyticsEvent {
    data class Buttons(val button: ButtonType) : ColoringPageSelectionEvents() {
        enum class ButtonType {
            CLOSE, SAVE, SHARE;

            /**
             * Lowercase label sent as the "item" entry, so CLOSE is reported as "close".
             */
            val item: String
                get() = when (this) {
                    CLOSE -> "close"
                    SAVE -> "save"
                    SHARE -> "share"
                }

            val mName: String
                get() = "button"
            val value: Map<String, String>
                get() = mapOf(
                    "item" to item,
                    "screen" to "coloring_pages",
                    "action" to "tap"
                )
        }
    }

    data class Page(val page: Int) : ColoringPageSelectionEvents()

    override val name: String
        get() = when (this) {
            is Buttons -> button.mName
            is Page -> "page_select"
        }

    /**
     * A page pick reports its number as text, so Page(3) gives page "3", screen "coloring_pages"
     * and action "select".
     */
    override val value: Map<String, String>
        get() = when (this) {
            is Buttons -> button.value
            is Page -> mapOf(
                "page" to page.toString(),
                "screen" to "coloring_pages",
                "action" to "select"
            )
        }
}
