/*
 * Dagger module that binds the coloring feature's ColoringActivityRepository interface to
 * AdapterColoringActivityRepository, so any injection site asking for the interface receives the
 * adapter.
 */
package com.t.book.rudolph.glue.coloring.coloring.di

import com.t.book.features.coloring.coloring.domain.ColoringActivityRepository
import com.t.book.rudolph.glue.coloring.coloring.repositories.AdapterColoringActivityRepository
import dagger.Binds
import dagger.Module

@Module
interface ColoringActivityModule {

    @Binds
    fun bindColoringActivityRepository(
        adapterColoringActivityRepository: AdapterColoringActivityRepository
    ): ColoringActivityRepository
}
