/*
 * Analytics events for the collectibles screen, each mapped to an event name and a parameter map.
 * Button taps share one name and tell buttons apart by the item entry, while item selection and
 * page changes report their number as a string under fixed screen and action values.
 */
package com.t.book.features.collectibles.domain

import com.t.book.core.model.analytics.AnalyticsEvent

public sealed class CollectiblesEvents : AnalyticsEvent {
    /**
     * The when is exhaustive over the sealed subclasses, so adding an event type fails compilation
     * until it gets a name here and in value.
     */
    override val name: String
        get() = when (this) {
            is Buttons -> this.button.mName
            is SelectItem -> "collectibles_select"
            is ChangePage -> "collectibles_change_page"
        }

    override val value: Map<String, String>
        get() = when (this) {
            is Buttons -> this.button.value
            is SelectItem -> mapOf(
                "item" to this.item.toString(),
                "screen" to "collectibles",
                "action" to "select"
            )
            is ChangePage -> mapOf(
                "page" to this.page.toString(),
                "screen" to "collectibles",
                "action" to "change"
            )
        }

    public data class Buttons(public val button: ButtonType) : CollectiblesEvents() {
        enum class ButtonType {
            CLOSE,
            RESET;

            val mName: String
                get() = "button"

            val item: String
                get() = when (this) {
                    CLOSE -> "close"
                    RESET -> "reset"
                }

            val value: Map<String, String>
                get() = mapOf(
                    "item" to item,
                    "screen" to "collectibles",
                    "action" to "tap"
                )
        }
    }

    public data class SelectItem(public val item: Int) : CollectiblesEvents()

    public data class ChangePage(public val page: Int) : CollectiblesEvents()
}
