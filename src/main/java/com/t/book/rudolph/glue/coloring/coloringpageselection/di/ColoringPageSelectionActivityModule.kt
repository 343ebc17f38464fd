/*
 * Dagger module binding ColoringPageSelectionActivityRepository to
 * AdapterColoringPageSelectionActivityRepository, so requests for the page-selection feature's
 * activity repository are filled with that adapter, which Dagger constructs on request.
 */
package com.t.book.rudolph.glue.coloring.coloringpageselection.di

import com.t.book.features.coloring.coloringpageselection.domain.ColoringPageSelectionActivityRepository
import com.t.book.rudolph.glue.coloring.coloringpageselection.repositories.AdapterColoringPageSelectionActivityRepository
import dagger.Binds
import dagger.Module

@Module
interface ColoringPageSelectionActivityModule {

    @Binds
    fun bindColoringPageSelectionActivityRepository(
        adapterColoringPageSelectionActivityRepository: AdapterColoringPageSelectionActivityRepository
    ): ColoringPageSelectionActivityRepository
}
