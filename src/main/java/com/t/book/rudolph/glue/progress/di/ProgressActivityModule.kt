/*
 * Dagger module that binds the progress activity repository interface to its adapter
 * implementation.
 */
package com.t.book.rudolph.glue.progress.di

import com.t.book.features.progress.domain.ProgressActivityRepository
import com.t.book.rudolph.glue.progress.repositories.AdapterProgressActivityRepository
import dagger.Binds
import dagger.Module

@Module
interface ProgressActivityModule {

    @Binds
    fun bindProgressActivityRepository(
        adapterProgressActivityRepository: AdapterProgressActivityRepository
    ): ProgressActivityRepository
}
