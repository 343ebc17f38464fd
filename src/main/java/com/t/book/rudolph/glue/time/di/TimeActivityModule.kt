/*
 * Dagger module that binds the time feature's activity interface to its adapter.
 */
package com.t.book.rudolph.glue.time.di

import com.t.book.features.time.domain.TimeActivityRepository
import com.t.book.rudolph.glue.time.repositories.AdapterTimeActivityRepository
import dagger.Binds
import dagger.Module

@Module
interface TimeActivityModule {

    /**
     * Wherever TimeActivityRepository is injected, Dagger supplies AdapterTimeActivityRepository.
     */
    @Binds
    fun bindTimeActivityRepository(adapterTimeActivityRepository: AdapterTimeActivityRepository):
            TimeActivityRepository

}
