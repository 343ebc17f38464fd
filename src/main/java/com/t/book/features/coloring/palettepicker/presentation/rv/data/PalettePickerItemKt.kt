/*
 * Maps a domain PaletteItem to a list entry, translating its name into the given language.
 */
package com.t.book.features.coloring.palettepicker.presentation.rv.data

import com.t.book.core.model.model.Language
import com.t.book.core.model.model.coloring.PaletteItem
import com.t.book.core.model.model.coloring.translate

fun PaletteItem.toPalettePickerItem(
    isPalettesPurchased: Boolean,
    language: Language
): PalettePickerItem = PalettePickerItem(
    id = id,
    isLocked = when {
        // Buying all palettes unlocks every entry. Otherwise isPurchase decides, and null counts
        // as unlocked.
        isPalettesPurchased -> false
        else -> isPurchase ?: false
    },
    colors = colors,
    name = language.translate(name)
)
