/*
 * Dagger module binding the collectibles activity repository interface to its adapter, so
 * injecting CollectiblesActivityRepository yields an AdapterCollectiblesActivityRepository.
 */
package com.t.book.rudolph.glue.collectibles.di

import com.t.book.features.collectibles.domain.CollectiblesActivityRepository
import com.t.book.rudolph.glue.collectibles.repositories.AdapterCollectiblesActivityRepository
import dagger.Binds
import dagger.Module

@Module
interface CollectiblesActivityModule {

    @Binds
    fun bindCollectiblesActivityRepository(
        adapterCollectiblesActivityRepository: AdapterCollectiblesActivityRepository,
    ): CollectiblesActivityRepository
}
