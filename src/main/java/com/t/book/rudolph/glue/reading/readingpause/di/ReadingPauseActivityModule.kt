/*
 * Tells Dagger to supply AdapterReadingPauseActivityRepository, built through its @Inject
 * constructor, wherever ReadingPauseActivityRepository is requested in a component that installs
 * this module.
 */
package com.t.book.rudolph.glue.reading.readingpause.di

import com.t.book.features.reading.readingpause.domain.ReadingPauseActivityRepository
import com.t.book.rudolph.glue.reading.readingpause.repositorties.AdapterReadingPauseActivityRepository
import dagger.Binds
import dagger.Module

@Module
interface ReadingPauseActivityModule {

    @Binds
    fun bindReadingPauseActivityRepository(adapterReadingPauseActivityRepository: AdapterReadingPauseActivityRepository): ReadingPauseActivityRepository
}
