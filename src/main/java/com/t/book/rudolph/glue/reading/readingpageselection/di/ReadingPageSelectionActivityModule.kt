/*
 * Dagger module that binds the reading-page-selection activity repository interface to its
 * adapter, so anything injecting the interface gets the adapter built through its own @Inject
 * constructor.
 */
package com.t.book.rudolph.glue.reading.readingpageselection.di

import com.t.book.features.reading.readingpageselection.domain.ReadingPageSelectionActivityRepository
import com.t.book.rudolph.glue.reading.readingpageselection.repositories.AdapterReadingPageSelectionActivityRepository
import dagger.Binds
import dagger.Module

@Module
interface ReadingPageSelectionActivityModule {
    @Binds
    fun bindReadingPageSelectionActivityRepository(
        adapterReadingPageSelectionActivityRepository: AdapterReadingPageSelectionActivityRepository
    ): ReadingPageSelectionActivityRepository
}
