/*
 * Dagger module that satisfies CollectiblesPrefsRepository with
 * AdapterCollectiblesPrefsRepository, which reads language and scores from encrypted preferences.
 */
package com.t.book.rudolph.glue.collectibles.di

import com.t.book.features.collectibles.domain.CollectiblesPrefsRepository
import com.t.book.rudolph.glue.collectibles.repositories.AdapterCollectiblesPrefsRepository
import dagger.Binds
import dagger.Module

@Module
interface CollectiblesPrefsModule {

    @Binds
    fun bindCollectiblesPrefsRepository(
        adapterCollectiblesPrefsRepository: AdapterCollectiblesPrefsRepository,
    ): CollectiblesPrefsRepository
}
