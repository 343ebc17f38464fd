/*
 * Dagger module that binds BookSelectionPrefsRepository to AdapterBookSelectionPrefsRepository,
 * which reads and writes settings through EncryptedPrefsDataSource.
 */
package com.t.book.rudolph.glue.bookselection.di

import com.t.book.features.bookselection.domain.BookSelectionPrefsRepository
import com.t.book.rudolph.glue.bookselection.repositories.AdapterBookSelectionPrefsRepository
import dagger.Binds
import dagger.Module

@Module
interface BookSelectionPrefsModule {

    @Binds
    fun bindBookSelectionPrefsRepository(
        adapterBookSelectionPrefsRepository: AdapterBookSelectionPrefsRepository,
    ): BookSelectionPrefsRepository

}
