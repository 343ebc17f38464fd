/*
 * Dagger module that binds the time feature's preference interface to its adapter.
 */
package com.t.book.rudolph.glue.time.di

import com.t.book.features.time.domain.TimePrefsRepository
import com.t.book.rudolph.glue.time.repositories.AdapterTimePrefsRepository
import dagger.Binds
import dagger.Module

@Module
interface TimePrefsModule {

    /**
     * Wherever TimePrefsRepository is injected, AdapterTimePrefsRepository is supplied.
     */
    @Binds
    fun bindTimePrefsRepository(adapterTimePrefsRepository: AdapterTimePrefsRepository):
            TimePrefsRepository

}
