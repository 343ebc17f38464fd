/*
 * Models tutorial analytics events as a sealed hierarchy whose name and value both delegate to the
 * tapped button type, so every tap reports the name "button" with item, screen "tutorial" and
 * action "tap" entries.
 */
package com.t.book.features.tutorial.domain

import com.t.book.core.model.analytics.AnalyticsEvent

sealed class TutorialEvents: AnalyticsEvent {

    data class Buttons(val button: ButtonType) : TutorialEvents() {
        enum class ButtonType {
            NEXT, OK_START;

            val item: String
                get() = when (this) {
                    NEXT -> "next"
                    OK_START -> "ok_start"
                }

            val value: Map<String, String>
                get() = mapOf(
                    "item" to item,
                    "screen" to "tutorial",
                    "action" to "tap",
                )

            val mName: String
                get() = "button"
        }
    }

    /**
     * The when has no else branch, so it compiles only while it covers every subclass; a new one
     * needs a branch here and in value.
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
