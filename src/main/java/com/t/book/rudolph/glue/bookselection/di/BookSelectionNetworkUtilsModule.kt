/*
 * Dagger module that binds BookSelectionNetworkUtilsRepository to
 * AdapterBookSelectionNetworkUtilsRepository, so the feature's network check is backed by the
 * shared NetworkUtils.
 */
package com.t.book.rudolph.glue.bookselection.di

import com.t.book.features.bookselection.domain.BookSelectionNetworkUtilsRepository
import com.t.book.rudolph.glue.bookselection.repositories.AdapterBookSelectionNetworkUtilsRepository
import dagger.Binds
import dagger.Module

@Module
interface BookSelectionNetworkUtilsModule {

    /**
     * The adapter's own NetworkUtils dependency is injected through its constructor.
     */
    @Binds
    fun bindBookSelectionNetworkUtilsRepository(
        adapterBookSelectionNetworkUtilsRepository: AdapterBookSelectionNetworkUtilsRepository,
    ): BookSelectionNetworkUtilsRepository

}
