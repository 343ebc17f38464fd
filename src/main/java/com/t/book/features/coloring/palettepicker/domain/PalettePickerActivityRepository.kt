/*
 * The palette picker's one outward call: starting the click sound.
 */
package com.t.book.features.coloring.palettepicker.domain

interface PalettePickerActivityRepository {
    fun startClickSound()
}
