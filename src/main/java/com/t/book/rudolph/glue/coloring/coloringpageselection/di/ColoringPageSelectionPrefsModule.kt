/*
 * Dagger module that answers injection requests for ColoringPageSelectionPrefsRepository with
 * AdapterColoringPageSelectionPrefsRepository; the @Binds method only declares this mapping for
 * Dagger and is never called directly.
 */
package com.t.book.rudolph.glue.coloring.coloringpageselection.di

import com.t.book.features.coloring.coloringpageselection.domain.ColoringPageSelectionPrefsRepository
import com.t.book.rudolph.glue.coloring.coloringpageselection.repositories.AdapterColoringPageSelectionPrefsRepository
import dagger.Binds
import dagger.Module

@Module
interface ColoringPageSelectionPrefsModule {

    @Binds
    fun bindColoringPageSelectionPrefsRepository(
        adapterColoringPageSelectionPrefsRepository: AdapterColoringPageSelectionPrefsRepository
    ): ColoringPageSelectionPrefsRepository
}
