/*
 * Prefs contract the palette picker uses to save the chosen base palette, read the language and
 * check a palette purchase.
 */
package com.t.book.features.coloring.palettepicker.domain

import com.t.book.core.model.model.Language
import com.t.book.core.model.model.coloring.SavedBasePalette

interface PalettePickerPrefsRepository {
    fun setBasePalette(savedBasePalette: SavedBasePalette)
    fun getLanguage(): Language
    fun isPalettesPurchased(bookPalettesProductId: String): Boolean
}
