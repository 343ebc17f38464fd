/*
 * Serves the palette picker's settings reads and writes from EncryptedPrefsDataSource. Each call
 * passes straight through, with no caching or checks.
 */
package com.t.book.rudolph.glue.coloring.palettepicker.repositories

import com.t.book.core.model.model.Language
import com.t.book.core.model.model.coloring.SavedBasePalette
import com.t.book.core.model.prefs.EncryptedPrefsDataSource
import com.t.book.features.coloring.palettepicker.domain.PalettePickerPrefsRepository
import javax.inject.Inject

class AdapterPalettePickerPrefsRepository @Inject constructor(
    private val encryptedPrefsDataSource: EncryptedPrefsDataSource
) : PalettePickerPrefsRepository {

    override fun getLanguage(): Language {
        return encryptedPrefsDataSource.getLanguage()
    }

    /**
     * Palette ownership is answered by the story purchase check, so a palettes product id is
     * looked up in the same purchase record as stories.
     */
    override fun isPalettesPurchased(bookPalettesProductId: String): Boolean {
        return encryptedPrefsDataSource.isStoryPurchased(bookPalettesProductId)
    }

    override fun setBasePalette(savedBasePalette: SavedBasePalette) {
        encryptedPrefsDataSource.setBasePalette(savedBasePalette)
    }
}
