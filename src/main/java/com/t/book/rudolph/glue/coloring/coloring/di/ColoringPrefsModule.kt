/*
 * Dagger module mapping ColoringPrefsRepository to AdapterColoringPrefsRepository; Dagger builds
 * the adapter through its injected constructor whenever the interface is requested.
 */
package com.t.book.rudolph.glue.coloring.coloring.di

import com.t.book.features.coloring.coloring.domain.ColoringPrefsRepository
import com.t.book.rudolph.glue.coloring.coloring.repositories.AdapterColoringPrefsRepository
import dagger.Binds
import dagger.Module

@Module
interface ColoringPrefsModule {

    @Binds
    fun bindColoringPrefsRepository(
        adapterColoringPrefsRepository: AdapterColoringPrefsRepository
    ): ColoringPrefsRepository
}
