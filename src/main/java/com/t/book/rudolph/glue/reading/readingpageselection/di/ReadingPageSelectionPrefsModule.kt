/*
 * Dagger module that binds the page-selection prefs repository interface to the adapter over
 * encrypted preferences; @Binds needs no body because Dagger builds the adapter itself.
 */
package com.t.book.rudolph.glue.reading.readingpageselection.di

import com.t.book.features.reading.readingpageselection.domain.ReadingPageSelectionPrefsRepository
import com.t.book.rudolph.glue.reading.readingpageselection.repositories.AdapterReadingPageSelectionPrefsRepository
import dagger.Binds
import dagger.Module

@Module
interface ReadingPageSelectionPrefsModule {
    @Binds
    fun bindReadingPageSelectionPrefsRepository(
        adapterReadingPageSelectionPrefsRepository: AdapterReadingPageSelectionPrefsRepository
    ): ReadingPageSelectionPrefsRepository
}
