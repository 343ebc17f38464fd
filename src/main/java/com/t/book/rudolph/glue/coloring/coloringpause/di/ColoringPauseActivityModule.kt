/*
 * Dagger module that binds the coloring pause activity repository interface to
 * AdapterColoringPauseActivityRepository, which Dagger builds through its @Inject constructor
 * whenever the interface is requested.
 */
package com.t.book.rudolph.glue.coloring.coloringpause.di

import com.t.book.features.coloring.coloringpause.domain.ColoringPauseActivityRepository
import com.t.book.rudolph.glue.coloring.coloringpause.repositories.AdapterColoringPauseActivityRepository
import dagger.Binds
import dagger.Module

@Module
interface ColoringPauseActivityModule {
    @Binds
    fun bindColoringPauseActivityRepository(
        adapterColoringPauseActivityRepository: AdapterColoringPauseActivityRepository
    ): ColoringPauseActivityRepository
}
