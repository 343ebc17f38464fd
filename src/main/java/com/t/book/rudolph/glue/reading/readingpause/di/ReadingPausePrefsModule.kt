/*
 * Tells Dagger to supply AdapterReadingPausePrefsRepository, built through its @Inject
 * constructor, wherever ReadingPausePrefsRepository is requested in a component that installs this
 * module.
 */
package com.t.book.rudolph.glue.reading.readingpause.di

import com.t.book.features.reading.readingpause.domain.ReadingPausePrefsRepository
import com.t.book.rudolph.glue.reading.readingpause.repositorties.AdapterReadingPausePrefsRepository
import dagger.Binds
import dagger.Module

@Module
interface ReadingPausePrefsModule {

    @Binds
    fun bindReadingPausePrefsRepository(adapterReadingPausePrefsRepository: AdapterReadingPausePrefsRepository): ReadingPausePrefsRepository
}
