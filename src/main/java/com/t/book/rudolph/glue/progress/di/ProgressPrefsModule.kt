/*
 * Dagger module that binds the progress prefs repository interface to its adapter, built via
 * @Inject.
 */
package com.t.book.rudolph.glue.progress.di

import com.t.book.features.progress.domain.ProgressPrefsRepository
import com.t.book.rudolph.glue.progress.repositories.AdapterProgressPrefsRepository
import dagger.Binds
import dagger.Module

@Module
interface ProgressPrefsModule {

    @Binds
    fun bindProgressPrefsRepository(
        adapterProgressPrefsRepository: AdapterProgressPrefsRepository
    ): ProgressPrefsRepository
}
