/*
 * Dagger module mapping the pick-mode prefs repository interface to the adapter that reads
 * encrypted preferences.
 */
package com.t.book.rudolph.glue.pickmode.di

import com.t.book.features.pickmode.domain.PickModePrefsRepository
import com.t.book.rudolph.glue.pickmode.repositories.AdapterPickModePrefsRepository
import dagger.Binds
import dagger.Module

@Module
interface PickModePrefRepositoryModule {

    @Binds
    fun bindPickModePrefsRepository(
        adapterPickModePrefsRepository: AdapterPickModePrefsRepository
    ): PickModePrefsRepository
}
