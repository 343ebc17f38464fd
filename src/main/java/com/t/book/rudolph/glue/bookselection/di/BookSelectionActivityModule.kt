/*
 * Dagger module that binds AdapterBookSelectionActivityRepository as the
 * BookSelectionActivityRepository requested by the book selection feature.
 */
package com.t.book.rudolph.glue.bookselection.di

import com.t.book.features.bookselection.domain.BookSelectionActivityRepository
import com.t.book.rudolph.glue.bookselection.repositories.AdapterBookSelectionActivityRepository
import dagger.Binds
import dagger.Module

@Module
interface BookSelectionActivityModule {

    @Binds
    fun bindBookSelectionActivityRepository(
        adapterBookSelectionActivityRepository: AdapterBookSelectionActivityRepository,
    ): BookSelectionActivityRepository
}
