package com.t.book.features.coloring.palettepicker.domain

import com.t.book.core.model.analytics.AnalyticsEvent

/**
 * Analytics events for the palette picker; every payload carries "screen" set to SCREEN_NAME.
 */
sealed class PalettePickerEvents : AnalyticsEvent {

    data class Buttons(val button: ButtonType) : PalettePickerEvents() {

        enum class ButtonType {
            CLOSE;

            fun getItem(): String {
                // The when has no else branch, so a new ButtonType constant will not compile until
                // it gets an item string.
                return when(this) {
                    CLOSE -> "close"
                }
            }

            fun getValue(): Map<String, String> {
                return mapOf(
                    "item" to getItem(),
                    "screen" to SCREEN_NAME,
                    "action" to "tap"
                )
            }

            fun getMName(): String {
                return "button"
            }
        }

        override fun getName(): String {
            return button.getMName()
        }

        override fun getValue(): Map<String, String> {
            return button.getValue()
        }

    }

    data class Page(val id: Int): PalettePickerEvents() {

        /**
         * Page events use the screen name as the event name, while button events use "button".
         */
        override fun getName(): String {
            return SCREEN_NAME
        }

        override fun getValue(): Map<String, String> {
            return mapOf(
                "page" to id.toString(),
                "screen" to SCREEN_NAME,
                "action" to "select"
            )
        }
    }

    companion object {
        const val SCREEN_NAME = "palette_picker"
    }
}
