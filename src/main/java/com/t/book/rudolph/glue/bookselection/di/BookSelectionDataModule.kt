/*
 * Dagger module that binds BookSelectionData to AdapterBookSelectionData, the source of the app
 * package name.
 */
package com.t.book.rudolph.glue.bookselection.di

import com.t.book.features.bookselection.domain.localization.BookSelectionData
import com.t.book.rudolph.glue.bookselection.repositories.AdapterBookSelectionData
import dagger.Binds
import dagger.Module

@Module
interface BookSelectionDataModule {

    /**
     * The adapter takes no dependencies, so this binding needs no others.
     */
    @Binds
    fun bindBookSelectionData(
        adapterBookSelectionData: AdapterBookSelectionData,
    ): BookSelectionData
}
