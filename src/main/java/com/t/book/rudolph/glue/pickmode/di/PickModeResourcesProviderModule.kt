/*
 * Dagger module mapping the pick-mode resources provider interface to the adapter that returns
 * this app's drawable IDs.
 */
package com.t.book.rudolph.glue.pickmode.di

import com.t.book.features.pickmode.resources.PickModeResourcesProvider
import com.t.book.rudolph.glue.pickmode.resources.AdapterPickModeResourcesProvider
import dagger.Binds
import dagger.Module

@Module
interface PickModeResourcesProviderModule {

    /**
     * Dagger generates the implementation of this abstract binding method.
     */
    @Binds
    fun bindPickModeResourcesProvider(
        adapterPickModeResourcesProvider: AdapterPickModeResourcesProvider
    ): PickModeResourcesProvider
}
