/*
 * Tells Dagger to supply AdapterPalettePickerActivityRepository wherever the palette picker asks
 * for PalettePickerActivityRepository, so the feature code sees only the interface.
 */
package com.t.book.rudolph.glue.coloring.palettepicker.di

import com.t.book.features.coloring.palettepicker.domain.PalettePickerActivityRepository
import com.t.book.rudolph.glue.coloring.palettepicker.repositories.AdapterPalettePickerActivityRepository
import dagger.Binds
import dagger.Module

@Suppress("UnnecessaryAbstractClass")
@Module
interface PalettePickerActivityModule {

    @Binds
    fun bindPalettePickerActivityRepository(
        adapterPalettePickerActivityRepository: AdapterPalettePickerActivityRepository
    ): PalettePickerActivityRepository
}
