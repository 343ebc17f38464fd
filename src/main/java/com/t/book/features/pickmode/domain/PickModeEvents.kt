/*
 * Defines the analytics events the mode-picking screen sends, and builds each event's name and
 * parameter map from its subtype. A mode choice is reported as "mode_select", with the chosen mode
 * as its item. A button tap takes its name and parameters from its ButtonType, which reports
 * "button" with an item, the screen and the action "tap".
 */
package com.t.book.features.pickmode.domain

import com.t.book.core.model.analytics.AnalyticsEvent

sealed class PickModeEvents : AnalyticsEvent {

    override val name: String
        get() = when (this) {
            is Buttons -> this.button.mName
            is Mode -> "mode_select"
        }

    override val value: Map<String, String>
        get() = when (this) {
            is Buttons -> this.button.value
            is Mode -> mapOf(
                "item" to this.mode,
                "screen" to "pick_mode",
                "action" to "select"
            )
        }

    data class Mode(val mode: String) : PickModeEvents()

    data class Buttons(val button: ButtonType) : PickModeEvents() {

        enum class ButtonType {
            CLOSE;

            val item: String
                get() {
                    // The when is exhaustive over the enum, so adding a constant requires adding
                    // its item string here.
                    return when (this) {
                        CLOSE -> "close"
                    }
                }

            val value: Map<String, String>
                get() = mapOf(
                    "item" to item,
                    "screen" to "pick_mode",
                    "action" to "tap"
                )

            val mName: String
                get() = "button"
        }
    }

}
