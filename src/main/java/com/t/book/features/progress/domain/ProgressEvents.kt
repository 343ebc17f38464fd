/*
 * Models progress-screen button taps as analytics events, deriving the event name and parameter
 * map from the tapped button type.
 */
package com.t.book.features.progress.domain

import com.t.book.core.model.analytics.AnalyticsEvent

sealed class ProgressEvents : AnalyticsEvent {

    /**
     * Both button types report the same name "button"; only the item parameter tells OK from
     * RESET.
     */
    override val name: String
        get() = when (this) {
            is Buttons -> button.mName
        }

    override val value: Map<String, String>
        get() = when (this) {
            is Buttons -> button.value
        }

    data class Buttons(
        val button: ButtonType
    ) : ProgressEvents() {
        enum class ButtonType {
            OK,
            RESET;

            val mName get() = "button"

            val item: String
                get() = when (this) {
                    OK -> "ok"
                    RESET -> "reset"
                }

            /**
             * Example: RESET yields {item=reset, screen=progress, action=tap}, a new map built on
             * each read.
             */
            val value: Map<String, String>
                get() = mapOf(
                    "item" to item,
                    "screen" to "progress",
                    "action" to "tap"
                )
        }
    }

}
