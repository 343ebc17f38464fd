/*
 * Defines the analytics events for the palette picker screen as a sealed hierarchy implementing
 * AnalyticsEvent. A button tap reports the name "button" and a map of item, screen and the action
 * "tap". A palette page selection reports the screen name as its name and a map of the page id,
 * screen and the action "select". Both events tag themselves with SCREEN_NAME.
 */
package com.t.book.features.coloring.palettepicker.domain

import com.t.book.core.model.analytics.AnalyticsEvent

sealed class PalettePickerEvents : AnalyticsEvent {

    data class Buttons(val button: ButtonType) : PalettePickerEvents() {

        enum class ButtonType {
            CLOSE;

            /**
             * The when has a branch for each constant, so adding a constant without a branch here
             * stops compilation.
             */
            fun getItem(): String {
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

        override val name: String get() {
            return button.getMName()
        }

        override val value: Map<String, String> get() {
            return button.getValue()
        }

    }

    data class Page(val id: Int): PalettePickerEvents() {

        /**
         * Page events use the screen name, not "button", as their event name.
         */
        override val name: String get() {
            return SCREEN_NAME
        }

        override val value: Map<String, String> get() {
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
