/*
 * Defines the analytics events that the coloring screen reports: taps on its control buttons and
 * palette actions. Each event gives a name and a string map of parameters. Every button tap shares
 * the name "button" and puts the tapped item in the map. Every palette action shares the name
 * "palette" and carries its color or colors plus an action key.
 */
package com.t.book.features.coloring.coloring.domain

import com.t.book.core.model.analytics.AnalyticsEvent

sealed class ColoringEvents : AnalyticsEvent {

    data class Buttons(
        val button: ButtonType,
    ) : ColoringEvents() {

        enum class ButtonType {
            UNDO,
            REDO,
            PAUSE,
            EYE,
            PALLETS,
            COLOR_PALETTE_OPEN,
            COLOR_PALETTE_CLOSE,
            ;

            val mName: String
                get() = "button"

            /**
             * Maps each button to the item string sent to analytics. The reported string is
             * written out here, so renaming a constant does not change what is sent.
             */
            val item: String
                get() = when (this) {
                    UNDO -> "undo"
                    REDO -> "redo"
                    PAUSE -> "pause"
                    EYE -> "eye"
                    PALLETS -> "palletes"
                    COLOR_PALETTE_OPEN -> "color_palette_open"
                    COLOR_PALETTE_CLOSE -> "color_palette_close"
                }

            /**
             * Builds a new map on each read. For example, UNDO gives item=undo, screen=coloring,
             * action=tap.
             */
            val value: Map<String, String>
                get() = mapOf<String, String>(
                    "item" to item,
                    "screen" to "coloring",
                    "action" to "tap",
                )
        }
    }

    data class PaletteSelect(val color: String) : ColoringEvents()
    data class PaletteMix(
        val color1: String,
        val color2: String,
    ) : ColoringEvents()

    data class PaletteRemove(val color: String) : ColoringEvents()
    data class PaletteCopy(val color: String) : ColoringEvents()

    override val name: String
        get() = when (this) {
            is Buttons -> button.mName
            is PaletteSelect,
            is PaletteMix,
            is PaletteRemove,
            is PaletteCopy,
            -> "palette"
        }

    /**
     * PaletteMix is the only event with two colors, which it sends as color1 and color2.
     */
    override val value: Map<String, String>
        get() = when (this) {
            is Buttons -> button.value
            is PaletteSelect -> mapOf("color" to this.color, "action" to "select")
            is PaletteMix -> mapOf("color1" to this.color1, "color2" to this.color2, "action" to "mix")
            is PaletteRemove -> mapOf("color" to this.color, "action" to "remove")
            is PaletteCopy -> mapOf("color" to this.color, "action" to "copy")
        }
}
