/*
 * Dagger module that maps the pick-mode activity repository interface onto its adapter
 * implementation.
 */
package com.t.book.rudolph.glue.pickmode.di

import com.t.book.features.pickmode.domain.PickModeActivityRepository
import com.t.book.rudolph.glue.pickmode.repositories.AdapterPickModeActivityRepository
import dagger.Binds
import dagger.Module

@Module
interface PickModeActivityRepositoryModule {

    @Binds
    fun bindPickModeActivityRepository(
        adapterPickModeActivityRepository: AdapterPickModeActivityRepository
    ): PickModeActivityRepository
}
