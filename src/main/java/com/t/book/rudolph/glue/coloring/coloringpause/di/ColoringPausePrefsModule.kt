/*
 * Dagger module that tells the graph to supply AdapterColoringPausePrefsRepository, built through
 * its @Inject constructor, wherever ColoringPausePrefsRepository is injected.
 */
package com.t.book.rudolph.glue.coloring.coloringpause.di

import com.t.book.features.coloring.coloringpause.domain.ColoringPausePrefsRepository
import com.t.book.rudolph.glue.coloring.coloringpause.repositories.AdapterColoringPausePrefsRepository
import dagger.Binds
import dagger.Module

@Module
interface ColoringPausePrefsModule {
    @Binds
    fun bindColoringPausePrefsRepository(
        adapterColoringPausePrefsRepository: AdapterColoringPausePrefsRepository
    ): ColoringPausePrefsRepository
}
