/*
 * Dagger module that maps BookSelectionApiRepository to AdapterBookSelectionApiRepository, which
 * builds the language and content download calls.
 */
package com.t.book.rudolph.glue.bookselection.di

import com.t.book.features.bookselection.domain.BookSelectionApiRepository
import com.t.book.rudolph.glue.bookselection.repositories.AdapterBookSelectionApiRepository
import dagger.Binds
import dagger.Module

@Module
interface BookSelectionApiModule {

    @Binds
    fun bindBookSelectionApiRepository(
        adapterBookSelectionApiRepository: AdapterBookSelectionApiRepository,
    ): BookSelectionApiRepository

}
