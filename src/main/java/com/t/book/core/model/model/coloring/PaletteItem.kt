/*
 * A palette entry with id, order, localized name, color strings and a nullable purchase flag;
 * translate picks the name text.
 */
package com.t.book.core.model.model.coloring

import com.t.book.core.model.model.Language

data class PaletteItem(
    val id: Int,
    val order: Int,
    val name: PaletteName,
    val colors: List<String>,
    val isPurchase: Boolean?
)

fun Language.translate(paletteName: PaletteName): String {
    /**
     * This when has no else branch, so it must cover every Language value.
     */
    return when (this) {
        Language.UK -> paletteName.uk
        Language.EN -> paletteName.en
        Language.PL -> paletteName.pl
    }
}
