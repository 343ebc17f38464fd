/*
 * Tells Dagger to hand out AdapterPalettePickerPrefsRepository wherever the palette picker needs
 * PalettePickerPrefsRepository, which keeps its settings access behind the feature's interface.
 */
package com.t.book.rudolph.glue.coloring.palettepicker.di

import com.t.book.features.coloring.palettepicker.domain.PalettePickerPrefsRepository
import com.t.book.rudolph.glue.coloring.palettepicker.repositories.AdapterPalettePickerPrefsRepository
import dagger.Binds
import dagger.Module

@Suppress("UnnecessaryAbstractClass")
@Module
interface PalettePickerPrefsModule {

    @Binds
    fun bindPalettePickerPrefsRepository(
        adapterPalettePickerPrefsRepository: AdapterPalettePickerPrefsRepository
    ): PalettePickerPrefsRepository
}
