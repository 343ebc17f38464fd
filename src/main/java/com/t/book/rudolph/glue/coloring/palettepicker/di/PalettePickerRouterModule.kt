/*
 * Tells Dagger to use AdapterPalettePickerRouter as the palette picker's PalettePickerRouter,
 * tying its navigation to the app Router.
 */
package com.t.book.rudolph.glue.coloring.palettepicker.di

import com.t.book.features.coloring.palettepicker.router.PalettePickerRouter
import com.t.book.rudolph.glue.coloring.palettepicker.AdapterPalettePickerRouter
import dagger.Binds
import dagger.Module

@Suppress("UnnecessaryAbstractClass")
@Module
interface PalettePickerRouterModule {

    @Binds
    fun bindPalettePickerRouter(router: AdapterPalettePickerRouter): PalettePickerRouter
}
