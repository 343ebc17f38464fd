/*
 * Names the screens a pop-up can come from, each with its string name.
 */
package com.t.book.core.presentation.model.popup

enum class PopUpSource(val sourceName: String) {
    BOOK("BOOK"),
    COLORING_PAGE_SELECTION("COLORING_PAGE_SELECTION"),
    PALETTE_SELECTION("PALETTE_SELECTION"),
}
