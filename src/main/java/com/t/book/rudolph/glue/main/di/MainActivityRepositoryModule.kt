/*
 * Dagger module whose @Binds method supplies AdapterMainActivityRepository, built through its
 * @Inject constructor, wherever MainActivityRepository is injected.
 */
package com.t.book.rudolph.glue.main.di

import com.t.book.features.main.domain.repositories.MainActivityRepository
import com.t.book.rudolph.glue.main.repositories.AdapterMainActivityRepository

import dagger.Binds
import dagger.Module

@Module
interface MainActivityRepositoryModule {

    @Binds
    fun bindMainActivityRepository(adapterMainActivityRepository: AdapterMainActivityRepository): MainActivityRepository
}
